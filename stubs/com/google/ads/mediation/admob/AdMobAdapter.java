/*
 * Stand-in for the AdMob mediation adapter (not served here); the app only names its class as the
 * key of a request's extras.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

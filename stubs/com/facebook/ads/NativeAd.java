/*
 * Stand-in for the Facebook Audience Network native ad (the SDK is not served here); the app only
 * declares a field of this type.
 */
package com.facebook.ads;

public class NativeAd {
}

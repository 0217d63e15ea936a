/*
 * Stand-in for the Google Mobile Ads native express view (the SDK is not served here); the app
 * only declares a field of this type.
 */
package com.google.android.gms.ads;

public class NativeExpressAdView {
}

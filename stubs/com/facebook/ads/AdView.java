/*
 * Stand-in for the Facebook Audience Network banner view (the SDK is not served here): a plain
 * View that fetches nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}

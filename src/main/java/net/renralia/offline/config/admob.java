/*
 * Builds banner ads inside a caller-supplied LinearLayout. admobBannerCall requests a smart banner
 * for the unit id in SettingsClasse and adds the view only once it has loaded. fbBannerCall adds a
 * Facebook banner 50 high right away and then starts its load.
 */
package net.renralia.offline.config;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import net.renralia.offline.SettingsClasse;

public class admob {

    static NativeExpressAdView adView;

    public static int nbShowInterstitial = 4;
    public static int mCount;

    public static void admobBannerCall(Activity activity, final LinearLayout linearLayout)
    {
        // This local view shadows the static adView field, so the field is not set here.
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(SettingsClasse.admBanner);
        AdSize adSize = AdSize.SMART_BANNER;
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The view joins the layout only after a successful load, so a failed request
                // leaves the layout unchanged.
                linearLayout.addView(adView);}
        });
    }
    public static void fbBannerCall(Activity activity, LinearLayout linearLayout){
       com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity,SettingsClasse.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        linearLayout.addView(adView);
        adView.loadAd();
    }

}

package net.renralia.offline;

import android.app.Activity;

/**
 * Static build settings read across the app. Extending Activity is not used by any code shown
 * here.
 */
public class SettingsClasse extends Activity {


    public static String contactMail = "contact@mail.example";
    public static String privacy_policy_url = "https://privacy.example/privacy-policy.html";
    public static String more_apps_link = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";

    /*
    Admob and Facebook ads setup
 */
    // Admob ads ID
    // README: Just change the below ID's with your Admob ads ID
    public static String admBanner = "YOUR_ADMOB_BANNER_ID";
    /**
     * Replace these placeholder IDs before a release build.
     */
    public static String Interstitial = "YOUR_ADMOB_INTERSTITIAL_ID";

    // Facebook ads ID
    // README: Just change the below ID's with your Facebook ads ID
    public static boolean EnableFacebookAds =false;
    public static String fbBanner = "";
    public static String fbInterstitial= "";
    public static String fbNative = "";


    //hidden settings
    // enables right-to-left layout support
    public static boolean supportRTL = false;

}

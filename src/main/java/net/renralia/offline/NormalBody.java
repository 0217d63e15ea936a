/*
 * Shows a fixed page of common lab reference values in a WebView, with a font size read from the
 * local database, a banner ad, an interstitial and a menu that can read the page aloud. onCreate
 * reads the font value, builds the HTML from a header, a title and the isikonten body, and loads
 * it with the asset folder as its base. The speak menu item strips the tags from that same
 * isikonten string before passing it to text-to-speech, so the spoken text always matches the
 * shown text. The menu swaps the speak and stop items so that only one shows at a time, and
 * leaving through back or home stops any speech.
 */
package net.renralia.offline;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

import net.renralia.offline.database.DataBaseHelper;

public class NormalBody extends AppCompatActivity {
    SQLiteDatabase mDatabase;
    DataBaseHelper helper;
    Menu menu;
    /**
     * Inserted verbatim into the CSS font-size of the page body, so the stored value must be a
     * valid CSS size string.
     */
    String ukuranfont;
    TextView teksku;
    /**
     * Drawable ids for the up arrow; arrow switches from ltr to rtl when SettingsClasse.supportRTL
     * is set.
     */
    int ltr, rtl, arrow;
    ActionBar actionBar;
    /**
     * Created at the end of onCreate; its language is set only inside the init callback.
     */
    TextToSpeech txtToSuara;
    WebView view;
    /**
     * HTML body of the value list, shared by the page load and the speak menu item.
     */
    String isikonten;
    String alamatserver;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normalbody);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getActionBar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        String t = intent.getStringExtra("title");
        setTitle(t);

        DataBaseHelper.setDbLocation(NormalBody.this);

        mAdView = (AdView) findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mAdView.loadAd(adRequest);


        helper = new DataBaseHelper(this);
        mDatabase = helper.getWritableDatabase();


        // Expects at least one row in the font table; column index 1 of the first row is taken as
        // the size string.
        Cursor cursor = mDatabase.rawQuery("select * from font", null);
        cursor.moveToFirst();
        ukuranfont = cursor.getString(1);
        cursor.close();
        helper.close();


        ltr = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;

        // Defaults to left-to-right; when SettingsClasse.supportRTL is true the window layout is
        // mirrored and the right-to-left arrow is chosen.
        arrow = ltr;
        if(SettingsClasse.supportRTL)
        {
            forceRTLIfSupported();
            arrow = rtl;
        }
        getSupportActionBar().setHomeAsUpIndicator(arrow);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);

        // A shown interstitial is spent, so reloading it on close keeps one ready for the settings
        // item.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // Opens MainActivity with a "title" extra of "Informasi"; this screen stays on the stack
        // underneath it.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("title", "Informasi");
                startActivityForResult(intent, 1);
            }
        });

        // Joins the nama, skor and link extras into a query string as given; an absent extra
        // appears as the literal text null, because Java string concatenation writes a null
        // reference that way.
        alamatserver = "http://scores.example/game/icdx/tambah.php?nama="+getIntent().getStringExtra("nama")+"&skor="+getIntent().getStringExtra("skor")+"&url="+getIntent().getStringExtra("link");


        view = (WebView) this.findViewById(R.id.webviewPencarianWeb);

        // JavaScript is enabled for the page, and MyBrowser takes over navigation and error
        // events.
        view.getSettings().setJavaScriptEnabled(true);
        view.setWebViewClient(new MyBrowser());
        // Opens the body with the stored size. For example, a stored value of 18px yields
        // font-size:18px, with line-height 1.6em scaling from it.
        String header = "<body style='padding-bottom:20px;  font-size:"+ukuranfont+";  line-height:1.6em;'>";

        // Static markup: each grey bordered div is a heading, and the p or ul after it holds that
        // item's values.
        isikonten = ("<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Blood pressure (mmHg) :</strong></div>\n" +
                "\n" +
                "<p>Stystolic 120 / Diastolic 80.</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Glucose, Plasma :</strong></div>\n" +
                "\n" +
                "<p>70 - 110 mg/dl.</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Hemogoblin (g/dl) </strong>:</div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Male : 13.5 - 16.5</li>\n" +
                "\t<li>Female : 12 - 15</li>\n" +
                "</ul>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>WBC (White Blood Cells, leukocytes) :</strong></div>\n" +
                "\n" +
                "<p>4.5 -&nbsp; 11.0 x10<sup>3</sup> / mm<sup>3</sup></p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>RBC (Red Blood Cell Count) :</strong></div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Male : 4.4 - 5.8 x 10<sup>6</sup>/&nbsp;&micro;L<sup>3</sup></li>\n" +
                "\t<li>Female : 3.9&nbsp;- 5.2&nbsp;x 10<sup>6</sup>/&nbsp;&micro;L<sup>3</sup></li>\n" +
                "</ul>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Hematocrit (%) :</strong></div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Male : 41 - 50</li>\n" +
                "\t<li>Female : 36 - 44</li>\n" +
                "</ul>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Platelet Count :</strong></div>\n" +
                "\n" +
                "<p>100,000 to 450,000.</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Iron (mcg/dl) :</strong></div>\n" +
                "\n" +
                "<p>65 - 150</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Direct Bilirubin :</strong></div>\n" +
                "\n" +
                "<p>0.0 - 0.4 mg/dl.</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Total Bilirubin :</strong></div>\n" +
                "\n" +
                "<p>0.0 - 1.0 mg/dl.</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Calcium in Serum </strong>:</div>\n" +
                "\n" +
                "<p>8.5 - 10.5 mg/dl.</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Vitamin D3 :</strong></div>\n" +
                "\n" +
                "<p>20 - 100 ng/ml.</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Total Cholesterol :</strong></div>\n" +
                "\n" +
                "<p>239 mg/dL.</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Cholesterol, HDL :</strong></div>\n" +
                "\n" +
                "<p>&gt; 60 mg/dL.</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Total Testosterone :</strong></div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Male : 270 - 1070 ng/dl.</li>\n" +
                "\t<li>Female : 6 - 86 ng/dl.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Creatine kinase :&nbsp;</strong></div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li>Male : 60 - 400 units/liter.</li>\n" +
                "\t<li>Female : 40 - 150 units/liter.</li>\n" +
                "</ul>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Sperm Count :</strong></div>\n" +
                "\n" +
                "<p>20 million to over 200 milion.</p>\n" +
                "\n" +
                "<div style=\"background:#eeeeee; border:1px solid #cccccc; padding:5px 10px\"><strong>Semen Volume :</strong></div>\n" +
                "\n" +
                "<p>greater than 2 milliliters.</p>\n");


        // The page is the viewport meta, which fits the width to the device and disables zoom,
        // then the hr.style-two rule, the header, a centred title, a divider and isikonten. The
        // asset folder as base URL lets relative references resolve against the app's assets.
        view.loadDataWithBaseURL("file:///android_asset/",
                "<html ><head><meta name='viewport' content='width=device-width, user-scalable=no' ><style>hr.style-two {\n" +
                        "    border: 0;\n" +
                        "    height: 1px;\n" +
                        "    background-image: linear-gradient(to right, rgba(0, 0, 0, 0), rgba(0, 0, 0, 0.75), rgba(0, 0, 0, 0));\n" +
                        "}</style> </head>" + header + "<br/><br/><center><h3>Common Lab Normal Body Values" +
                        "</h3></center>" +
                        "<hr class='style-two'> "+isikonten+"<br/></body></html>", "text/html", "UTF-8", null);

        // English is set only when init does not report ERROR; on ERROR a toast asks for a speech
        // engine and no language is set.
        txtToSuara = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    txtToSuara.setLanguage(Locale.ENGLISH);
                }else
                    Toast.makeText(getApplicationContext(), "Error Sound! please install google text-to-speech app!", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * setLayoutDirection exists from API 17 (JELLY_BEAN_MR1). The runtime check keeps older
     * devices from calling it, and the annotation only tells lint that the body is guarded.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Loads a fresh default request into the shared interstitial; called at startup and from the
     * close listener.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that onOptionsItemSelected can toggle the suara and suara_stop items; the field
        // is null until the menu has been created.
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.start, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // Starts SettingsActivity first, then shows the interstitial on top only if it has
            // finished loading.
            case R.id.action_settings:
                Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                intent.putExtra("title", "Settings");
                startActivityForResult(intent, 1);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                return true;
            // Consumed without any action here.
            case R.id.action_search:
                return true;
            case R.id.suara:
                // Html.fromHtml turns the shown markup into plain text so that tags are not
                // spoken; for example "<p>65 - 150</p>" becomes "65 - 150". The page title is put
                // in front of it.
                Spanned spana = Html.fromHtml("Common Lab Normal Body Values. "+isikonten);
                String isi = String.valueOf(spana);
                // The four-argument speak, which takes an utterance id, exists from API 21, and
                // older versions use the three-argument form. QUEUE_FLUSH drops any speech still
                // queued before this text starts.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                    txtToSuara.speak(isi, TextToSpeech.QUEUE_FLUSH, null, null);
                else
                    txtToSuara.speak(isi, TextToSpeech.QUEUE_FLUSH, null);

                // Hides speak and shows stop so that only one of the two controls is visible
                // during playback.
                menu.findItem(R.id.suara_stop).setVisible(true);
                menu.findItem(R.id.suara).setVisible(false);
                return true;
            // Restores the speak item and halts the engine.
            case R.id.suara_stop:
                menu.findItem(R.id.suara_stop).setVisible(false);
                menu.findItem(R.id.suara).setVisible(true);
                txtToSuara.stop();
                return true;

            // finish only schedules the close, so the stop call after it still runs before the
            // activity goes away.
            case android.R.id.home:
                finish();
                txtToSuara.stop();
                return true;
            default:
                // Any unlisted item shows a toast and is then passed to the default handling.
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onDestroy() {
        // The speech engine's service connection is released with the screen.
        txtToSuara.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Replaces the default back handling with the same finish-and-stop steps as the home
        // button.
        finish();
        txtToSuara.stop();
    }
    /**
     * Handles page events: it shows a progress bar while a page loads, swaps in a local error page
     * on HTTP errors or host lookup failures, and sends links that do not contain google.com to an
     * outside app.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Any HTTP error replaces the whole page with the asset errorkoneksi.html.
            view.loadUrl("file:///android_asset/errorkoneksi.html");
        }

        @Override
        public void onPageFinished(WebView view, String url){
            super.onPageFinished(view, url);
            // The progress bar and the WebView are looked up in the activity layout; this swap
            // reverses the one made in onPageStarted.
            findViewById(R.id.progressBar123).setVisibility(View.GONE);
            findViewById(R.id.webviewPencarianWeb).setVisibility(View.VISIBLE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon){
            super.onPageStarted(view, url, favicon);
            findViewById(R.id.progressBar123).setVisibility(View.VISIBLE);
            findViewById(R.id.webviewPencarianWeb).setVisibility(View.GONE);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL stays in the WebView only if its text contains google.com; anything else is
            // handed to ACTION_VIEW. Returning true in both branches tells the WebView that this
            // method handled the navigation.
            if (!url.contains("google.com")) {
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browse);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Every error is logged, but only ERROR_HOST_LOOKUP, where a host name cannot be
            // resolved, swaps in the error asset; other codes leave the current page as it is.
            Log.d("error code", " " + errorCode);
            if(errorCode == WebViewClient.ERROR_HOST_LOOKUP){
                view.loadUrl("file:///android_asset/errorkoneksi.html");
            }
        }
    }
}

/*
 * Shows one entry from the local farmasi table. onCreate reads the row whose id comes from the
 * launching intent, plus a stored font size, and builds an HTML page from the non-empty columns.
 * It loads that page into a WebView with the asset folder as base, and it also prepares a
 * plain-text version for text-to-speech. The options menu then uses the fields filled in onCreate
 * (idku, id_categori, htmlku, mDBHelper, txtToSuara) to toggle the favorite, share, and start or
 * stop speech. The menu reference and the favorite flag are kept as fields so later clicks can
 * swap icons and items.
 */
package net.renralia.offline;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.FloatingActionButton;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

import net.renralia.offline.database.DataBaseHelper;

/**
 * Screen for a single entry; most string fields hold one column each of the selected row and are
 * later rewritten into labeled text for speech.
 */
public class Details extends AppCompatActivity {
    Menu menu;
    WebView browser;
    String titlenya, meaning, note,category;
    /**
     * ukuranfont is the text of the second column of the first font row, inserted directly as the
     * CSS font-size of the page body.
     */
    String about, use, how, side, precaution, interaction, missed, storage, gambar, logo,ukuranfont;
    /**
     * Plain text built at the end of onCreate from the labeled columns; it is what the speak menu
     * item reads aloud.
     */
    Spanned htmlku;
    TextView judul;
    ImageView gambarnya;
    /**
     * idku is the row id from the intent extra "id"; id_categori is column 2 of that row and picks
     * headings and speech visibility.
     */
    int idku,id_categori;

    ArrayList<Object> mItemList;
    private DataBaseHelper mDBHelper;
    /**
     * Mirrors whether idku is stored as a favorite; set in onCreateOptionsMenu and flipped only
     * after a database call succeeds.
     */
    boolean favorite=false;

    DataBaseHelper helper;
    SQLiteDatabase mDatabase;

    private AdView mAdView;
    ClipboardManager Clipboardku;
    ClipData Clipdataku;
    TextToSpeech txtToSuara;

    ActionBar actionBar;
    Toolbar toolbar;
    SeekBar seekbar;
    TextView num;
    Spinner spNamen;
    LinearLayout Adviewfb;
    Context mContext;

    int ltr; // drawable for LTR languages
    int rtl; // drawable for RTL languages
    /**
     * Picked before setContentView so the up indicator matches the layout direction chosen below.
     */
    int arrow; // will take value of either ltr or rtl

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // determine language support
        ltr=R.drawable.ic_arrow_back;
        rtl=R.drawable.ic_arrow_back_rtl;
        arrow=ltr; // default to ltr - left to right languages
        if (SettingsClasse.supportRTL){
            forceRTLIfSupported(); // check rtl support before setting the layout
            arrow=rtl; // set to rtl - will switch up when necessary
        }


        setContentView(R.layout.activity_details);

        boolean fb= SettingsClasse.EnableFacebookAds;



        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // used, or those calls would have no bar to configure.
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar( toolbar );

        actionBar = getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator( arrow );



        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // Clicking opens the rating link and stops any speech in progress; txtToSuara exists by
        // then because clicks only arrive after onCreate finishes.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRater.rateLink(Details.this);
                txtToSuara.stop();
                Toast.makeText(getApplicationContext(),"Review and Rating 5!", Toast.LENGTH_SHORT).show();
            }
        });



        mAdView = (AdView) findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");

        // The banner request carries the content rating cap.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mAdView.loadAd(adRequest);



        helper = new DataBaseHelper(this);
        // One writable handle serves both raw queries below.
        mDatabase = helper.getWritableDatabase();



        setTitle( getIntent().getStringExtra("title") );

        // A missing extra yields id 0, which is then queried like any other id.
        idku= getIntent().getIntExtra("id",0);

        // Columns are read by position 1 through 15, so the table's column order must match these
        // indexes exactly.
        String sql="select * from farmasi where id="+ idku;
        Cursor cursor=mDatabase.rawQuery(sql,null);

        String sqlku="select * from font";
        Cursor cursorfont=mDatabase.rawQuery(sqlku,null);
        // Both reads assume at least one row; on an empty result moveToFirst returns false and
        // getString throws.
        cursorfont.moveToFirst();
        ukuranfont=cursorfont.getString(1);

        cursor.moveToFirst();
        titlenya = cursor.getString(1);
        id_categori= cursor.getInt(2);
        about = cursor.getString(3);
        use = cursor.getString(4);
        how = cursor.getString(5);
        side = cursor.getString(6);
        precaution = cursor.getString(7);
        interaction = cursor.getString(8);
        missed = cursor.getString(9);
        storage = cursor.getString(10);
        gambar = cursor.getString(11);
        logo = cursor.getString(12);
        meaning = cursor.getString(13);
        note = cursor.getString(14);
        category= cursor.getString(15);
        cursor.close();
        cursorfont.close();
        helper.close();

        // START WEBKIT
        browser = (WebView) findViewById(R.id.webView1);
        // Single-column layout, overview mode and a wide viewport together make the generated page
        // fit the screen width.
        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        browser.getSettings().setLoadWithOverviewMode(true);
        browser.getSettings().setUseWideViewPort(true);

        browser.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                view.loadUrl("file:///android_asset/errorkoneksi.html");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Every error code is logged, but only a failed host lookup (for example, no
                // network) swaps in the error page.
                Log.d("error code", " " + errorCode);
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) { // Connection error!
                    // load the error html file from the assets
                    view.loadUrl("file:///android_asset/errorkoneksi.html");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if(!url.contains("go.com")) {
                    // launch the standard web browser for the ACTION_VIEW (“http://”) String.
                    Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    startActivity(i);
                } else {
                    //launch this url within the WebView
                    view.loadUrl(url);
                }

                return true;
            }

        });

        // Pinch zoom is allowed with visible zoom buttons, so readers can enlarge the text beyond
        // the stored font size.
        browser.getSettings().setSupportZoom(true);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setDisplayZoomControls(true);

        gambarnya = (ImageView) findViewById(R.id.gambarobat);

        if (!TextUtils.isEmpty(gambar)) {
            gambarnya.setVisibility(View.VISIBLE);

            String lokasigambar = "file:///android_asset/image/"+gambar+".png";

            Picasso.get()
                    .load(lokasigambar)
                    .into(gambarnya);

        } else {
            gambarnya.setVisibility(View.GONE);

        }


        judul=(TextView) findViewById(R.id.judulObat);
        judul.setText(titlenya);

        // The page is assembled section by section; each column's text is appended as raw HTML, so
        // markup stored in the database is rendered.
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        // gaya.css is a relative link, resolved against the asset base URL given to
        // loadDataWithBaseURL.
        sb.append("<head><meta name='viewport' content='width=device-width, user-scalable=no' ><link href='gaya.css' rel='stylesheet' type='text/css'></head>");

        // The stored value is used verbatim, so it must be a valid CSS size such as "16px" for the
        // font to change.
        sb.append("<body style='padding-bottom:20px; font-size:" +ukuranfont+"; background : transparent;  line-height:1.6em;'>");

        sb.append("</center><hr class='style-two'>");

        if (!TextUtils.isEmpty(logo)) {
            sb.append("<h2>Logo :</h2>");
            // Logos are looked up as .jpg in the same asset image folder used for the .png
            // picture.
            sb.append("<img src='file:///android_asset/image/"+logo+".jpg' >");
            sb.append("<hr class='style-two' >");
        }


        // Each section, heading and divider included, is emitted only when its column is
        // non-empty; null counts as empty for TextUtils.isEmpty.
        if (!TextUtils.isEmpty(about)) {
            sb.append("<h2>Definition : </h2> ");
            sb.append(about);
            sb.append("<hr class='style-two' >");
        }

        if (!TextUtils.isEmpty(use)) {
            sb.append("<h2>Uses : </h2> ");
            sb.append(use);
            sb.append("<hr class='style-two' >");
        }

        if (!TextUtils.isEmpty(how)) {
            sb.append("<h2>How To Take : </h2> ");
            sb.append(how);
            sb.append("<hr class='style-two' >");
        }

        if (!TextUtils.isEmpty(side)) {
            sb.append("<h2>Side Effects : </h2> ");
            sb.append(side);
            sb.append("<hr class='style-two' >");
        }

        if (!TextUtils.isEmpty(precaution)) {
            sb.append("<h2>Precautions : </h2> ");
            sb.append(precaution);
            sb.append("<hr class='style-two' >");
        }

        if (!TextUtils.isEmpty(interaction)) {
            sb.append("<h2>Drug Interactions : </h2> ");
            sb.append(interaction);
            sb.append("<hr class='style-two' >");
        }

        if (!TextUtils.isEmpty(missed)) {
            sb.append("<h2>Missed Dose :</h2> ");
            sb.append(missed);
            sb.append("<hr class='style-two' >");
        }
        if (!TextUtils.isEmpty(storage)) {
            sb.append("<h2>Storage :</h2> ");
            sb.append(storage);
            sb.append("<hr class='style-two' >");
        }

        // Category 33 labels this column "Drug Name"; every other category labels it "Meaning".
        if (!TextUtils.isEmpty(meaning)) {
            if (id_categori == 33) {
                sb.append("<h2>Drug Name :</h2> ");
            }else{
                sb.append("<h2>Meaning :</h2> ");
            }
            sb.append(meaning);
            sb.append("<hr class='style-two' >");
        }

        // Only categories 32, 33 and 34 get a heading here; for any other category the note text
        // appears directly under the previous divider.
        if (!TextUtils.isEmpty(note)) {
            if (id_categori == 34) {
                sb.append("<h2>Definition :</h2> ");
            }
            if (id_categori == 33) {
                sb.append("<h2>Slang Terms:</h2> ");
            }
            if (id_categori == 32) {
                sb.append("<h2>Notes About Confusion :</h2> ");
            }
            sb.append(note);
            sb.append("<hr class='style-two' >");
        }

        if (!TextUtils.isEmpty(category)) {
            sb.append("<h2>Category :</h2> ");
            sb.append(category);
            sb.append("<hr class='style-two' >");
        }

        sb.append("</body>");
        sb.append("</html>");
        String tengah=sb.toString();
        // The asset base URL lets the stylesheet and image paths inside the HTML resolve to
        // bundled files; the history URL is left null.
        browser.loadDataWithBaseURL("file:///android_asset/", tengah, "text/html", "UTF-8", null);



        // A second helper instance, used by the menu code for favorite lookups and changes.
        mDBHelper = new DataBaseHelper(this);

        //Checking for database, If not exist copy database
        if(!getApplicationContext().getDatabasePath("dbpharmacy.sqlite").exists()){
            mDBHelper.getReadableDatabase();
            if(!copyDatabase(this)) {
                Toast.makeText(this, "Copy data error" + DataBaseHelper.DBLOCATION, Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Initialization is asynchronous; onInit runs later and sets English only when the engine
        // did not report an error.
        txtToSuara=new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    txtToSuara.setLanguage(Locale.ENGLISH);
                }else {
                    Toast.makeText(getApplicationContext(),"Error Sound! please install google text-to-speech app!", Toast.LENGTH_SHORT).show();
                }
            }
        });




        //KONDISI PEMBACA AUDIO

        if (TextUtils.isEmpty(titlenya)) {
            titlenya = "";
        }

        // Each part gets a spoken label, and empty or null parts become "", so the concatenation
        // below never contains the word "null".
        if (!TextUtils.isEmpty(about)) {
            about = "Definition : "+(about);
        } else {
            about = "";
        }

        if (!TextUtils.isEmpty(use)) {
             use = "Uses : "+(use);
        } else {
             use = "";
        }

        if (!TextUtils.isEmpty(how)) {
             how = "How to take : "+(how);
        } else {
             how = "";
        }

        if (!TextUtils.isEmpty(side)) {
             side = "Side effects : "+(side);
        } else {
             side = "";
        }

        if (!TextUtils.isEmpty(precaution)) {
             precaution = "Precautions : "+(precaution);
        } else {
             precaution = "";
        }

        if (!TextUtils.isEmpty(interaction)) {
             interaction = "Drug interactions : "+(interaction);
        } else {
             interaction = "";
        }

        if (!TextUtils.isEmpty(missed)) {
             missed = "Missed dose : "+(missed);
        } else {
             missed = "";
        }

        if (!TextUtils.isEmpty(storage)) {
             storage = "Storage : "+(storage);
        } else {
             storage = "";
        }

        // Html.fromHtml strips tags from the stored markup, so speech reads text only. Example:
        // title "X" and about "<b>y</b>" give "X.Definition : y". The meaning, note and category
        // columns are not included.
        htmlku = Html.fromHtml(titlenya + "." + about + use + how + side + precaution + interaction + missed + storage);





    }

    // force RTL layout if the system supports
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // setLayoutDirection is only available from API 17, hence the runtime check alongside the
        // annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Streams the bundled asset into DataBaseHelper.DBLOCATION under the same file name; any
     * exception is printed and reported as false instead of being thrown.
     */
    private boolean copyDatabase(Context context) {
        String outFileName = DataBaseHelper.DBLOCATION + "dbpharmacy.sqlite";
        try (InputStream inputStream = context.getAssets().open("dbpharmacy.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, so the loop ends there; each pass writes only the
            // bytes actually read, at most 1024.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.w("MainActivity","DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept so onOptionsItemSelected can swap icons and toggle the speak and stop
        // items later.
        this.menu=menu;
        getMenuInflater().inflate(R.menu.details, menu);

        // Either the launching intent's flag or a stored favorite row marks the entry; the
        // favorite icon is assumed to be the menu's first item.
        if(getIntent().getBooleanExtra("favorite",false) || mDBHelper.getFavoritesItemsByItemId(idku)){
            favorite=true;

            VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_favorite_tersimpan, getTheme());
            menu.getItem(0).setIcon(drawable);
        }

        final MenuItem MenuSuara = menu.findItem(R.id.suara);

        // no audio for categories 32 to 34
        if (id_categori <= 34 && id_categori >= 32) {
            MenuSuara.setVisible(false);
        } else {
            MenuSuara.setVisible(true);
        }






        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The activity is finished and speech is stopped so reading does not continue
                // after leaving the screen.
                finish();
                txtToSuara.stop();
                return true;

            case R.id.action_Favorite:{
                // The flag and icon change only when the add or delete call returns true; a failed
                // write leaves both as they were and shows no toast.
                if(!favorite){
                    if (mDBHelper.addFavoriteitem(idku)) {
                        favorite=true;

                        VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_favorite_tersimpan, getTheme());
                        menu.getItem(0).setIcon(drawable);


                        Toast.makeText(this, "Add to favorite", Toast.LENGTH_LONG).show();
                    }
                }else{
                    if (mDBHelper.deleteFavoriteitem(idku)) {
                        favorite=false;
                        VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_favorite, getTheme());
                        menu.getItem(0).setIcon(drawable);

                        Toast.makeText(this, "Delete from favorite", Toast.LENGTH_LONG).show();
                    }
                }
                return true;
            }

            // Consumed with no action.
            case R.id.action_Favorite_tersimpan:
                return true;

            case R.id.bagikan: {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType( "text/plain" );
                // The shared text includes this app's package name, so the store link always
                // points at the installed package.
                String ShareSub = "cool app bro! try this app Pharmacy Dictionary Offline download \n" +
                        " https://play.google.com/store/apps/details?id=" + this.getPackageName() + " \n" ;

                sendIntent.putExtra( Intent.EXTRA_SUBJECT, "try app!" );
                sendIntent.putExtra( Intent.EXTRA_TEXT, ShareSub );
                startActivity( Intent.createChooser( sendIntent, "Share via" ) );
                return true;
            }

            case R.id.suara: {
                // QUEUE_FLUSH drops anything still queued, so pressing speak again restarts from
                // the beginning. API 21 and above use the overload that takes a Bundle and an
                // utterance id.
                String suarakuapi21 = String.valueOf(htmlku);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    txtToSuara.speak(suarakuapi21,TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    txtToSuara.speak(suarakuapi21, TextToSpeech.QUEUE_FLUSH,null);
                }

                // The speak item is swapped for the stop item, and the stop case swaps them back,
                // so only one of the two shows at a time.
                menu.findItem(R.id.suara_stop).setVisible( true );
                menu.findItem(R.id.suara).setVisible( false );

                return true;
            }

            case R.id.suara_stop: {
                menu.findItem(R.id.suara_stop).setVisible( false );
                menu.findItem(R.id.suara).setVisible( true );

                txtToSuara.stop();

                return true;
            }

            default:
                // Any unhandled item shows an error toast, stops speech and falls through to the
                // framework handler.
                Toast.makeText( this, "Sorry some Error block app",Toast.LENGTH_LONG ).show();
                txtToSuara.stop();

                return super.onOptionsItemSelected( item );
        }
    }

    @Override
    protected void onDestroy() {
        // The speech engine's service connection is released with the screen.
        txtToSuara.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, and stops speech so it does not outlive the
        // screen.
        this.finish();
        txtToSuara.stop();
    }
}

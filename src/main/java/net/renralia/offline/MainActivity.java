/*
 * Builds the home screen: a top banner slider whose slides open store listings in an outside app,
 * a bottom banner ad, a six-cell grid whose positions each start a different screen, and a button
 * that returns to the intro slider. The items from addGrids and the switch in selectGridItem are
 * matched only by list position, so reordering or adding an item means changing both. One
 * interstitial ad serves the whole activity. It is requested once in onCreate and again each time
 * it closes, and it is shown right after a grid launch whenever a load has finished.
 */
package net.renralia.offline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import net.renralia.offline.adapter.MainSliderAdapter;
import net.renralia.offline.adapter.PicassoImageLoadingService;
import net.renralia.offline.config.PrefManager;
import net.renralia.offline.module.GridsAdapter;
import net.renralia.offline.module.Item;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Scratch fields that each slide click overwrites; they only ever hold the last address and
     * intent that were opened.
     */
    String url;
    Uri uriUrl;
    Intent launchBrowser;
    public AdView mAdView;
    GridView grids;
    private Slider slider;
    /**
     * Created once in onCreate and reused for every grid tap; the close listener refills it.
     */
    private InterstitialAd mInterstitialAd;
    ImageButton gambarButton;
    private Menu menu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Registers the image loader before setupViews gives the slider its adapter, so slide
        // images have a loader when they are first drawn.
        Slider.init(new PicassoImageLoadingService(this));

        setupViews();

        mAdView = (AdView) findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id must be set before the first load below.
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);

        // A shown interstitial is spent, so reloading it on close keeps one ready for the next
        // grid tap.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        grids = (GridView) findViewById(R.id.gridbuttons);
        // The adapter gets the six items in display order; selectGridItem then attaches the click
        // handler that maps each position to a screen.
        grids.setAdapter( new GridsAdapter(this, addGrids()));
        selectGridItem();

        gambarButton = (ImageButton) findViewById(R.id.gambarButton);
        gambarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the app as on its first launch again, then opens SliderActivity; finish
                // drops this screen so it is not left behind the slider.
                PrefManager prefManager = new PrefManager(getApplicationContext());
                prefManager.setFirstTimeLaunch(true);
                startActivity(new Intent(MainActivity.this, SliderActivity.class));
                finish();
            }
        });




    }


    /**
     * Sets up the top slider: it starts at slide 0, advances every 5000 ms (5 s) and stops at the
     * last slide instead of wrapping back to the first.
     */
    private void setupViews() {
        slider = (Slider) findViewById(R.id.banner_slider1);


        slider.setAdapter(new MainSliderAdapter());


        slider.setSelectedSlide(0);
        slider.setInterval(5000);
        slider.setLoopSlides(false);
        slider.setOnSlideClickListener(new OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {
                // Positions 0 to 3 each open one store listing through ACTION_VIEW in whatever app
                // handles the address; any other position falls through and does nothing, so a new
                // slide in MainSliderAdapter needs a matching case here.
                switch (position)
                {
                    case 0:
                        url = "https://play.google.com/store/apps/details?id=net.icdx.english.offlline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;
                    case 1:
                        url = "https://play.google.com/store/apps/details?id=net.medicalhealth.dictionary.offlline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;
                    case 2:
                        url = "https://play.google.com/store/apps/details?id=net.diseases.dictionary.offlline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);
                        break;
                    case 3:
                        url = "https://play.google.com/store/apps/details?id=net.drugs.dictionary.offline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        startActivity(launchBrowser);

                        break;
                }
            }
        });
    }

    /**
     * Loads a fresh default request into the shared interstitial; called at startup and from the
     * close listener.
     */
    private void requestNewInterstitial() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Returns the grid items in display order, with the first argument running 0 to 5 in step with
     * the list position. The string pairs are passed to Item exactly as written.
     */
    public List<Item> addGrids(){
        List<Item> grids = new ArrayList<>();
        grids.add(new Item(0, "xdictionary", "Dictionary"));
        grids.add(new Item(1, "xvisual_drugs", "Visual Drugs"));
        grids.add(new Item(2, "xfavorite", "MyFavorite"));
        grids.add(new Item(3, "xessential", "Essential"));
        grids.add(new Item(4, "xnormal_body", "Normal Body"));
        grids.add(new Item(5, "xmore_drugs", "More Drugs"));
        return grids;

    }



    /**
     * Each position starts its screen with a "title" extra, and some add an id extra that selects
     * the content. For example, tapping position 1 starts ListArticles with title "Visual Drugs"
     * and id_cat 1, while position 3 starts ListCategories with id_chapter 1. Every launch uses
     * request code 1. The interstitial is shown after the start call and only if it has already
     * loaded, so a tap made before loading finishes just navigates.
     */
    private void selectGridItem(){
        grids.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position)
                {
                    case 0:
                        Intent intent = new Intent(getApplicationContext(), ListArticles.class);
                        intent.putExtra("title", "Dictionary");
                        intent.putExtra("id_cat", 2);
                        startActivityForResult(intent, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 1:
                        Intent intentvisual = new Intent(getApplicationContext(), ListArticles.class);
                        intentvisual.putExtra("title", "Visual Drugs");
                        intentvisual.putExtra("id_cat", 1);
                        startActivityForResult(intentvisual, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 2:
                        Intent intentfavorite = new Intent(getApplicationContext(), ListFavoriteArticles.class);
                        intentfavorite.putExtra("title", "MyFavorites");
                        startActivityForResult(intentfavorite, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 3:
                        Intent intentess = new Intent(getApplicationContext(), ListCategories.class);
                        intentess.putExtra("title", "Essential Drugs");
                        intentess.putExtra("id_chapter", 1);
                        startActivityForResult(intentess, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 4:
                        Intent intentnormal = new Intent(getApplicationContext(), NormalBody.class);
                        intentnormal.putExtra("title", "Normal Body Values");
                        startActivityForResult(intentnormal, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                        break;
                    case 5:
                        Intent intentmore = new Intent(getApplicationContext(), ListChapter.class);
                        intentmore.putExtra("title", "More Drugs Information");
                        startActivityForResult(intentmore, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                }
            }
        });
    }


    /**
     * Back does not close this activity: super is never called, and control goes to
     * AppRater.app_launched with this activity instead.
     */
    @Override
    public void onBackPressed()
    {
        AppRater.app_launched(this);
    }

}

/*
 * Builds the app's home screen: a toolbar with a navigation drawer, a banner slider whose first
 * four slides open store pages, a banner ad, and a six-tile grid that opens the content screens.
 * Tile positions come from the order of the list in addGrids and are matched by the case numbers
 * in selectGridItem, so the two must change together. One interstitial ad is shared by every
 * navigation path here. It is shown only after a screen has been started and only if it has
 * finished loading, and each close triggers a fresh load through requestNewInterstitial.
 */
package net.renralia.offline;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import net.renralia.offline.adapter.MainSliderAdapter;
import net.renralia.offline.adapter.PicassoImageLoadingService;
import net.renralia.offline.database.DataBaseHelper;
import net.renralia.offline.game.HomeGame;
import net.renralia.offline.module.GridsAdapter;
import net.renralia.offline.module.Item;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

public class HomeMenuSamping extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private Slider slider;
    String url;
    Uri uriUrl;
    Intent launchBrowser;

    public AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_menu_samping);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(getString(R.string.app_name));
        // The slider's image loading service is registered before setupViews gives the slider its
        // adapter and first slide.
        Slider.init(new PicassoImageLoadingService(this));

        setupViews();


        // ListArticles builds the path it copies the bundled database to from
        // DataBaseHelper.DBLOCATION. Setting it here means it is in place before any grid tile
        // opens a list screen.
        DataBaseHelper.setDbLocation(this);

        mAdView=(AdView) findViewById(R.id.LihatIklan);
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intertisial_admob_home));
        // An interstitial is loaded and shown once, so closing one immediately requests the next.
        // That keeps one ready for the next grid or menu tap.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // This first load starts at creation, so an ad may be ready by the first tap. Until then,
        // every isLoaded check below is false and the tap simply opens the screen.
        requestNewInterstitial();

        grids = (GridView) findViewById(R.id.gridbuttons);
        // The adapter receives the same ordered list whose indexes the click switch in
        // selectGridItem uses.
        grids.setAdapter(new GridsAdapter(this,addGrids()));
        // Must run after grids is assigned on the line above, because the listener is attached to
        // that view.
        selectGridItem();


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar icon to the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


    }

    /**
     * Configures the slider to start at slide 0, auto-advance every 5000 ms and stop at the last
     * slide. Taps on positions 0 to 3 build an ACTION_VIEW intent for a store URL. The url, uriUrl
     * and launchBrowser fields are overwritten on each tap and read only inside this listener.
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
                // Any position above 3 matches no case, so such a slide does nothing when tapped.
                switch (position){
                    case 0: url = "https://play.google.com/store/apps/details?id=net.icdx.english.offlline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW,uriUrl);
                        startActivity(launchBrowser);
                        break;

                    case 1: url = "https://play.google.com/store/apps/details?id=net.medicalhealth.dictionary.offlline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW,uriUrl);
                        startActivity(launchBrowser);
                        break;

                    case 2: url = "https://play.google.com/store/apps/details?id=net.diseases.dictionary.offlline";
                        uriUrl = Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW,uriUrl);
                        startActivity(launchBrowser);
                        break;

                    case 3: url="https://play.google.com/store/apps/details?id=net.drugs.dictionary.offline";
                        uriUrl =Uri.parse(url);
                        launchBrowser = new Intent(Intent.ACTION_VIEW,uriUrl);
                        startActivity(launchBrowser);
                        break;
                }
            }
        });
    }


    GridView grids;
    /**
     * The list index is the grid position, and the first Item argument repeats it (0 to 5). Adding
     * a tile means adding an entry here and a matching case in selectGridItem, or the new tile
     * will open nothing.
     */
    public List<Item> addGrids(){
        List<Item> listItems = new ArrayList<>();
        listItems.add(new Item(0,"xdictionary","Dictionary"));
        listItems.add(new Item(1,"xvisual_drugs","Visual Drugs"));
        listItems.add(new Item(2,"xfavorite","MyFavorite"));
        listItems.add(new Item(3,"xessential","Essential"));
        listItems.add(new Item(4,"xnormal_body","Normal Body"));
        listItems.add(new Item(5,"xmore_drugs","More Drugs"));

        return listItems;

    }


    /**
     * Each case starts one screen with request code 1 and a "title" extra, plus a category or
     * chapter number where the target reads one. For example, position 0 opens ListArticles with
     * id_cat 2, so that screen lists only category 2 articles under the title "Dictionary".
     */
    private void selectGridItem() {
        grids.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch(position)
                {
                    case 0:
                        Intent i1 = new Intent(getApplicationContext(), ListArticles.class);
                        //Export 'title' and 'id' to the next page (ListArticles)
                        i1.putExtra("title","Dictionary");
                        // ListArticles reads id_cat with a default of 0 and treats 0 as "all
                        // articles", so any non-zero value here gives a filtered list.
                        i1.putExtra("id_cat",2);
                        startActivityForResult(i1, 1);
                        // The screen is started first and the ad is shown only when one is already
                        // loaded. A tap never waits for an ad.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                    case 1:
                        Intent i2 = new Intent(getApplicationContext(), ListArticles.class);
                        //Export 'title' and 'id' to the next page (ListArticles)
                        i2.putExtra("title","Visual Drugs");
                        i2.putExtra("id_cat",1);
                        startActivityForResult(i2, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;

                    case 2:
                        Intent i3 = new Intent(getApplicationContext(), ListFavoriteArticles.class);
                        //Export 'title' to the next page (ListFavoriteArticles)
                        i3.putExtra("title","MyFavorites");
                        startActivityForResult(i3, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;

                    case 3:
                        Intent i4 = new Intent(getApplicationContext(), ListCategories.class);
                        //Export 'title' and 'id_chapter' to the next page (ListCategories)
                        i4.putExtra("title","Essential Drugs");
                        i4.putExtra("id_chapter",1);
                        startActivityForResult(i4, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;

                    case 4:
                        Intent i5 = new Intent(getApplicationContext(), NormalBody.class);
                        //Export 'title' to the next page (NormalBody)
                        i5.putExtra("title","Normal Body Values");
                        startActivityForResult(i5, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;

                    case 5:
                        Intent i6 = new Intent(getApplicationContext(), ListChapter.class);
                        //Export 'title' to the next page (ListChapter)
                        i6.putExtra("title","More Drugs Information");
                        startActivityForResult(i6, 1);
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Unlike the banner request in onCreate, this request passes a network extras bundle for
     * AdMobAdapter that sets max_ad_content_rating to "MA". It is used both for the first load and
     * for the reload after each close.
     */
    private void requestNewInterstitial() {

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "MA");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first. Otherwise the press goes to
        // AppRater.app_launched instead of super.onBackPressed, so whether this screen closes is
        // decided there.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AppRater.app_launched(this);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.home_menu_samping, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both branches continue to the super call at the end, so the return value always comes
        // from the base class, even for the items handled here.
        if (id == R.id.action_settings) {

            Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
            i.putExtra("title",""+getString(R.string.action_settings));
            startActivityForResult(i, 1);

        } else if (id == R.id.playgame) {
            Intent i1 = new Intent(getApplicationContext(), HomeGame.class);
            i1.putExtra("title", "Back");
            // Game entry shares the grid's rule: start the screen, then show the interstitial only
            // if it is loaded.
            startActivityForResult(i1, 1);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }

        }


        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");

            // The store link is built from getPackageName(), so it follows the package this build
            // is installed under.
            String shareBody = "cool app bro! try this app Pharmacy Dictionary Offline download \n https://play.google.com/store/apps/details?id="+getPackageName()+" \n";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "try app!");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } else if (id == R.id.nav_rating) {
            AppRater.rateLink(this);

        } else if (id == R.id.nav_applainnya){

            // If no app can open the link, the exception is caught and ignored, and the drawer is
            // still closed below.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(SettingsClasse.more_apps_link)));
            }catch (ActivityNotFoundException anfe) {

            }

        } else if (id == R.id.nav_kontak){
            Intent Email = new Intent(Intent.ACTION_SEND);
            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{SettingsClasse.contactMail});
            Email.putExtra(Intent.EXTRA_SUBJECT, "Improvement App : Pharmacy Dictionary");
            Email.setType("text/plain");
            // Prefer the Gmail app when it is installed
            final List<ResolveInfo> matches = getPackageManager().queryIntentActivities(Email, 0);
            ResolveInfo best = null;
            for (final ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                    best = info;
            if (best != null)
                Email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            startActivity(Email);
        } else if (id == R.id.nav_Privacy){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(SettingsClasse.privacy_policy_url)));
            }catch (ActivityNotFoundException anfe) {

            }

        }

        // The drawer closes after every item, including ids that match no branch. Returning true
        // marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}

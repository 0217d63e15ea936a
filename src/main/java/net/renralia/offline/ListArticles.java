/*
 * Lists articles from the bundled SQLite database: all articles, or only those of the category
 * passed as the id_cat extra, with 0 meaning all. If no database file exists yet, it is first
 * copied from assets; a failed copy shows a message, deletes the file and closes the screen. Every
 * load or search clears mItemList, refills it from DataBaseHelper and attaches a new
 * ListArticleAdapter, or shows the noArticles panel when the result is empty. Tapping a row opens
 * Details with that article's id and title, and a static counter in admob spaces out interstitial
 * ads across screens.
 */
package net.renralia.offline;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.renralia.offline.adapter.ListArticleAdapter;
import net.renralia.offline.config.admob;
import net.renralia.offline.database.DataBaseHelper;
import net.renralia.offline.module.ItemListview;

public class ListArticles extends AppCompatActivity implements ListArticleAdapter.ItemClickListener{

    private RecyclerView RVItems;
    private ListArticleAdapter adapterRV;
    private DataBaseHelper mDBHelper;
    private LinearLayout noArticles;
    /**
     * The category being listed; 0 means the whole list. Read once in onCreate and reused by every
     * search.
     */
    private int id_cat;
    private boolean currentListCategorie =false;

    private AdView Iklan;
    InterstitialAd mInterstitialAd;
    ActionBar actionBar;
    TextView judulSingkatan,judulArtinya;

    Toolbar toolbar;

    public NativeAd nativeAd;
    LinearLayout linearNativeadView;
    AdRequest adRequest;

    /**
     * Holds the rows handed to the adapter. onItemClick acts only on entries that are
     * ItemListview, so entries of any other type do nothing when tapped.
     */
    ArrayList<Object> mItemList;

    int ltr;
    int rtl;
    int arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ltr and rtl are drawable ids for the back arrow; the RTL one is used only when
        // SettingsClasse.supportRTL is set.
        ltr = R.drawable.ic_arrow_back;
        rtl = R.drawable.ic_arrow_back_rtl;
        // The left-to-right arrow is the default and is replaced only when RTL support is switched
        // on.
        arrow = ltr;

        if (SettingsClasse.supportRTL) {
            // Runs before setContentView, so the layout is inflated under an already right-to-left
            // window.
            forceRTLIfSupported();
            arrow = rtl;
        }

        setContentView(R.layout.activity_articles_list2);

        Iklan = (AdView)  findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        Iklan.loadAd(adRequest2);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intertisial_admob_listArtikel));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getActionBar();
        getSupportActionBar().
                setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //set icon on actionbar
        getSupportActionBar().setHomeAsUpIndicator(arrow);

        // Each grid tile on the home screen supplies this title extra.
        setTitle(getIntent().getStringExtra("title"));

        //Configure Database
        mDBHelper = new DataBaseHelper(this);

        //Configure and create Listview items
        RVItems = (RecyclerView) findViewById(R.id.listViewtest);
        RVItems.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        RVItems.setLayoutManager(layoutManager);

        // If the database does not exist yet, copy it from the assets
        if (!getApplicationContext().getDatabasePath("dbpharmacy.sqlite").exists()) {
            // Opening and closing the helper creates an empty database file, which copyDatabase
            // then overwrites. The existence check uses getDatabasePath while the copy writes to
            // DBLOCATION, so both must name the same file or the copy will repeat on every
            // opening.
            mDBHelper.getReadableDatabase();
            mDBHelper.close();
            //Copy database from assets folder to application & check error
            if (!copyDatabase(this)) {
                Toast.makeText(this, "Copy data error DB "+ DataBaseHelper.DBLOCATION, Toast.LENGTH_LONG).show();
                // With no rows to show or search, the screen closes; the empty file the helper
                // created is removed, so the next opening copies again.
                getApplicationContext().getDatabasePath("dbpharmacy.sqlite").delete();
                finish();
                return;
            } else Toast.makeText(this,"Copy database succes", Toast.LENGTH_SHORT).show(); //Copy database to application successful
        }


        noArticles = (LinearLayout) findViewById(R.id.noArticles);
        // The list must exist before the category filter below runs, because that method clears
        // and refills it rather than creating it.
        mItemList = new ArrayList<>();
        id_cat = getIntent().getIntExtra("id_cat", 0);
        //Check if it is an articles list from a categorie or not
        if(id_cat != 0) { //An articles list from a categorie
            adapterArticlesFilterByIdCat(id_cat);
        }else { //Returns a complete articles list
            adapterAllArticles();
        }

    }

    @Override
    public void onItemClick(View view, int position) {

        // Position indexes mItemList, which is the same list the current adapter was built from.
        if(mItemList.get(position) instanceof ItemListview) {
            ItemListview listViewItem = (ItemListview) mItemList.get(position);
            try {
                //Load next page and export 'id' & 'title' to next page (Details)
                Intent i = new Intent(this, Details.class);
                i.putExtra("id", listViewItem.getId());
                i.putExtra("title", ""+listViewItem.getTitle());
                startActivityForResult(i, 1);

                // mCount is static in admob, so the count is kept across screens. With
                // nbShowInterstitial = 4, an ad check happens on the 5th, 9th and every 4th open
                // after, because after a reset the increment brings the count back to 1.
                if (admob.mCount == admob.nbShowInterstitial) {
                    if (mInterstitialAd.isLoaded()) {

                        mInterstitialAd.show();
                    }
                    admob.mCount = 0;
                }
                admob.mCount ++;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        // setLayoutDirection exists only from API 17. The annotation quiets lint, while this
        // runtime check keeps older devices away from the call.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Loads every article through getListItem. On an empty result, no adapter is attached and only
     * the noArticles panel is shown.
     */
    public void adapterAllArticles(){
        //Configure listview
        mItemList = new ArrayList<>();
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItem());

        if(mItemList.size() !=0){
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this);
            RVItems.setAdapter(adapterRV);
        } else{
            currentListCategorie =false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onCreate when id_cat is non-zero. It reuses the list created there.
     */
    public void adapterArticlesFilterByIdCat(int i){
        //Configure listview
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByIdCat(i));

        if(mItemList.size() !=0){
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(ListArticles.this);
            RVItems.setAdapter(adapterRV);
        } else{
            currentListCategorie =false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every change of the search text. On an empty result the adapter is removed, so rows
     * from an earlier query do not stay on screen next to the noArticles panel.
     */
    public void adapterArticlesFilterByName(String s){
        //Configure listview
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByTitle(s));

        if(mItemList.size() !=0){
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this);
            RVItems.setAdapter(adapterRV);
        } else{
            currentListCategorie =false;
            RVItems.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Used by the search when a category is set, so results are limited by both the typed title
     * and id_cat.
     */
    public void adapterArticlesFilterByNameAndCategorie(String s, int i){
        //Configure listview
        mItemList.clear();
        mItemList.addAll(mDBHelper.getListItemFilterByTitleAndCategorie(s, i));

        if(mItemList.size() !=0){
            noArticles.setVisibility(View.GONE);
            adapterRV = new ListArticleAdapter(this, mItemList);
            adapterRV.setClickListener(this);
            RVItems.setAdapter(adapterRV);
        } else{
            RVItems.setAdapter(null);
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    //Copy database from assets folder to the application
    private boolean copyDatabase(Context context) {
        // DBLOCATION is joined directly to the file name, so it must end with a path separator.
        String outFileName = DataBaseHelper.DBLOCATION + "dbpharmacy.sqlite";
        // Try-with-resources closes both streams whether the copy succeeds or throws.
        try (InputStream inputStream = context.getAssets().open("dbpharmacy.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }

            outputStream.flush();
            Log.w("MainActivity", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception gives false, and onCreate then deletes the file and finishes the
            // screen.
            return false;
        }
    }

    @Override
    public void onBackPressed() {

        // Closes only this screen and goes back to whichever screen started it.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * A plain request, called once in onCreate and again each time an interstitial closes.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.articles, menu);

        // Add search option to the action bar
        final MenuItem item = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(item);
        // Looked up by the SearchView's own internal view ids so the text, hint and clear icon can
        // be recolored to fit the toolbar.
        EditText searchEditText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        ImageView closeButton = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_clear);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Links the search view to this activity's searchable configuration.
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setQueryHint(getResources().getString(R.string.searchArticles));

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                // The category chosen when the screen opened is kept during search, so a category
                // screen searches only within that category.
                if(id_cat != 0) {
                    adapterArticlesFilterByNameAndCategorie(newText, id_cat);
                } else {
                    adapterArticlesFilterByName(newText);
                }

                // Returning false leaves the SearchView to do its default handling after the list
                // is refiltered.
                return false;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };
        mSearchView.setOnQueryTextListener(queryTextListener);
        
        return true;
    }








    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case R.id.action_search:
                // The search item expands its SearchView by itself, so the click only needs to be
                // marked as handled.
                return true;

            case android.R.id.home:
                finish();
                return true;
            // Settings follows the same rule as the home screen: start the screen, then show the
            // interstitial only if it is loaded.
            case R.id.action_settings:
                Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
                i.putExtra("title","Settings");
                startActivityForResult(i, 1);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                return true;

            default:
                // Any id not matched above shows this message and is then passed to the base
                // class.
                Toast.makeText(this, "Sorry some Error block app" , Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
        }

    }
}

/*
 * Base activity for the searchable list screens. onCreate builds the toolbar, banner and
 * RecyclerView, asks the subclass for its adapter, and then fills the list from allItems. Every
 * later change of contents goes through showItems, which refills the shared mItemList in place so
 * the adapter built over that same list sees it. The search field in the options menu calls
 * filterByTitle on each change of its text and hands the result to showItems.
 */
package net.renralia.offline;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import net.renralia.offline.database.DataBaseHelper;

/**
 * The pattern of ListArticles that the favourites, categories and chapters lists share: a Toolbar
 * with the up arrow and the title from the "title" extra, the banner, the list with its
 * noArticles view, and the articles menu, whose search refilters the list, and its Settings.
 */
public abstract class SearchableList extends AppCompatActivity {

    /**
     * Opened in onCreate before createAdapter and allItems run, so subclasses may use it in both.
     */
    protected DataBaseHelper mDBHelper;
    /**
     * Passed to the adapter in createAdapter, so showItems refills it in place and it is never
     * reassigned.
     */
    protected ArrayList<Object> mItemList = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapterRV;
    private LinearLayout noArticles;

    /** The adapter over mItemList, its click listener set. */
    protected abstract RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter();

    /** The screen's whole list. */
    protected abstract List<?> allItems();

    /** The rows whose name matches the search text. */
    protected abstract List<?> filterByTitle(String title);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout direction can only be set from API 17, so older devices stay left-to-right even
        // with supportRTL on.
        if (SettingsClasse.supportRTL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        setContentView(R.layout.activity_articles_list2);

        AdView Iklan = (AdView) findViewById(R.id.adView2);
        Iklan.loadAd(new AdRequest.Builder().build());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(SettingsClasse.supportRTL ? R.drawable.ic_arrow_back_rtl : R.drawable.ic_arrow_back);
        setTitle(getIntent().getStringExtra("title"));

        mDBHelper = new DataBaseHelper(this);
        noArticles = (LinearLayout) findViewById(R.id.noArticles);

        RecyclerView RVItems = (RecyclerView) findViewById(R.id.listViewtest);
        RVItems.setHasFixedSize(true);
        RVItems.setLayoutManager(new LinearLayoutManager(this));
        // Must run after mDBHelper is set and before showItems, which calls notifyDataSetChanged
        // on this adapter.
        adapterRV = createAdapter();
        RVItems.setAdapter(adapterRV);

        showItems(allItems());
    }

    /**
     * Replaces the list contents with items and shows noArticles only when nothing is left, for
     * example after a search that matches no row.
     */
    protected void showItems(List<?> items) {
        mItemList.clear();
        mItemList.addAll(items);
        adapterRV.notifyDataSetChanged();
        noArticles.setVisibility(mItemList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articles, menu);

        // The search text and close button are found inside the SearchView by the support
        // library's ids, to recolour the text white and swap the close icon.
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        EditText searchEditText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        ImageView closeButton = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_clear);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        mSearchView.setQueryHint(getResources().getString(R.string.searchArticles));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                showItems(filterByTitle(newText));
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling, which
                // uses the searchable info set above.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen, going back to whichever one started it.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_settings:
                Intent i = new Intent(getApplicationContext(), SettingsActivity.class);
                i.putExtra("title", "Settings");
                startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

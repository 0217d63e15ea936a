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

import net.renralia.offline.adapter.ListCategorieAdapter;
import net.renralia.offline.database.DataBaseHelper;
import net.renralia.offline.module.Categorie;

/**
 * The categories of one class (id_chapter), with a search by name among them; a tap opens that
 * category's drug list.
 */
public class ListCategories extends AppCompatActivity implements ListCategorieAdapter.ItemClickListener {

    private RecyclerView RVItems;
    private ListCategorieAdapter adapterRV;
    private DataBaseHelper mDBHelper;
    private LinearLayout noArticles;
    private ArrayList<Object> mItemList = new ArrayList<>();
    private int id_chapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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

        RVItems = (RecyclerView) findViewById(R.id.listViewtest);
        RVItems.setHasFixedSize(true);
        RVItems.setLayoutManager(new LinearLayoutManager(this));
        adapterRV = new ListCategorieAdapter(this, mItemList);
        adapterRV.setClickListener(this);
        RVItems.setAdapter(adapterRV);

        id_chapter = getIntent().getIntExtra("id_chapter", 0);
        showItems(mDBHelper.getListCategories(id_chapter));
    }

    private void showItems(List<Categorie> items) {
        mItemList.clear();
        mItemList.addAll(items);
        adapterRV.notifyDataSetChanged();
        noArticles.setVisibility(mItemList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        Categorie item = (Categorie) mItemList.get(position);
        Intent i = new Intent(this, ListArticles.class);
        i.putExtra("id_cat", item.getId());
        i.putExtra("title", item.getName());
        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articles, menu);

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
                showItems(mDBHelper.getListCategoriesFilterByTitle(newText, id_chapter));
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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

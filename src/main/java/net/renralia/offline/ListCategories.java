/*
 * Supplies SearchableList with the categories of the class whose id arrives in the id_chapter
 * extra, both whole and filtered by the search text. A tapped row becomes a ListArticles start
 * carrying that category's id and name.
 */
package net.renralia.offline;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import net.renralia.offline.adapter.ListCategorieAdapter;
import net.renralia.offline.module.Categorie;

/**
 * The categories of one class (id_chapter), with a search by name among them; a tap opens that
 * category's drug list.
 */
public class ListCategories extends SearchableList implements ListCategorieAdapter.ItemClickListener {

    @Override
    protected RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        ListCategorieAdapter adapter = new ListCategorieAdapter(this, mItemList);
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected List<Categorie> allItems() {
        // Without the extra, getIntExtra yields 0, so the query runs for class id 0.
        return mDBHelper.getListCategories(getIntent().getIntExtra("id_chapter", 0));
    }

    @Override
    protected List<Categorie> filterByTitle(String title) {
        return mDBHelper.getListCategoriesFilterByTitle(title, getIntent().getIntExtra("id_chapter", 0));
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast relies on mItemList being filled only from this class's two queries, which
        // return Categorie rows.
        Categorie item = (Categorie) mItemList.get(position);
        Intent i = new Intent(this, ListArticles.class);
        i.putExtra("id_cat", item.getId());
        i.putExtra("title", item.getName());
        startActivity(i);
    }
}

/*
 * Feeds SearchableList the classes read through mDBHelper, whole or filtered by name. A tap starts
 * ListCategories with the class's id as id_chapter and its name as the title, the two extras
 * ListCategories and SearchableList read back.
 */
package net.renralia.offline;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import net.renralia.offline.adapter.ListCategorieChapter;
import net.renralia.offline.module.Chapter;

/**
 * The classes above 1 with their block counts, with a search by name among them; a tap opens the
 * class's categories.
 */
public class ListChapter extends SearchableList implements ListCategorieChapter.ItemClickListener {

    @Override
    protected RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        ListCategorieChapter adapter = new ListCategorieChapter(this, mItemList);
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected List<Chapter> allItems() {
        return mDBHelper.getListChapter("");
    }

    @Override
    protected List<Chapter> filterByTitle(String title) {
        return mDBHelper.getListChapterFilterByTitle(title, "");
    }

    @Override
    public void onItemClick(View view, int position) {
        Chapter item = (Chapter) mItemList.get(position);
        Intent i = new Intent(this, ListCategories.class);
        // ListCategories reads this back with getIntExtra, so it has to stay an int extra.
        i.putExtra("id_chapter", item.getId());
        i.putExtra("title", item.getNumcapter());
        startActivity(i);
    }
}

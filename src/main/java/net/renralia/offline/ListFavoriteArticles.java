package net.renralia.offline;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import net.renralia.offline.adapter.ListArticleSingkatan;
import net.renralia.offline.module.ItemListview;

/**
 * The stored favourites, with a search by name among them; a tap opens the drug's details marked
 * as a favourite.
 */
public class ListFavoriteArticles extends SearchableList implements ListArticleSingkatan.ItemClickListener {

    @Override
    protected RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        ListArticleSingkatan adapter = new ListArticleSingkatan(this, mItemList);
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected List<ItemListview> allItems() {
        return mDBHelper.getFavoritesItemsList();
    }

    @Override
    protected List<ItemListview> filterByTitle(String title) {
        return mDBHelper.getFavoritesItemsListFilterByTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A favourite removed on its page leaves the list on the way back.
        showItems(allItems());
    }

    @Override
    public void onItemClick(View view, int position) {
        ItemListview item = (ItemListview) mItemList.get(position);
        Intent i = new Intent(this, Details.class);
        i.putExtra("id", item.getId());
        i.putExtra("title", item.getTitle());
        i.putExtra("favorite", true);
        startActivity(i);
    }
}

/*
 * BaseAdapter for the home GridView. getView inflates item_grid only when no recycled view is
 * given, then fills its icon and title from the Item at that position. The item id is simply the
 * position.
 */
package net.renralia.offline.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.renralia.offline.R;

/**
 * Home grid cells: the drawable named by the item's image name above its title.
 */
public class GridsAdapter extends BaseAdapter {
    private Context mContext;
    private List<Item> items;

    public GridsAdapter(Context context, List<Item> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and both of its views are rewritten below so no old
        // content stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid, parent, false);
        }
        Item item = items.get(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.gridIcon);
        TextView title = (TextView) convertView.findViewById(R.id.gridTitle);
        // getIdentifier looks the drawable up by name at run time and returns 0 when no drawable
        // has that name.
        icon.setImageResource(mContext.getResources().getIdentifier(item.getImage(), "drawable", mContext.getPackageName()));
        title.setText(item.getTitle());
        return convertView;
    }
}

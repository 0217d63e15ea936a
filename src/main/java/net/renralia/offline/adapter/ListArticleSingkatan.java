/*
 * Shows a list of ItemListview objects as clickable RecyclerView rows that pair a trimmed title
 * with the trimmed getSingkatan text. Items are stored as plain Objects and cast to ItemListview
 * when bound. Both text views use the bold typeface loaded in the constructor. Row taps are
 * forwarded with their adapter position to a listener set through setClickListener.
 */
package net.renralia.offline.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import net.renralia.offline.R;
import net.renralia.offline.module.ItemListview;

public class ListArticleSingkatan extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list and kept by reference; every element must be an
     * ItemListview.
     */
    private List<Object> mData = Collections.emptyList();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context mContext;
    Typeface type1;
    Typeface type2;


    public ListArticleSingkatan(Context context, List<Object> mData) {
        mContext=context;
        this.mInflater =  LayoutInflater.from(context);
        this.mData=mData;
        type1= Typeface.createFromAsset(mContext.getAssets(),"fonts/HelveticaNeueLTStd-Lt.otf");
        type2= Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Bold.ttf");
    }

    // stores and recycles views as they are scrolled off screen
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView artinya;

        /**
         * The inner holder uses the adapter's type2 and listener; the ripple background is set
         * only above KitKat.
         */
        public MenuItemViewHolder(View itemView) {
            super(itemView);
            LinearLayout click = (LinearLayout) itemView.findViewById(R.id.layoutArtikel);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                click.setBackgroundResource(R.drawable.ripple_effect);
            }
            title = (TextView) itemView.findViewById(R.id.textView1);
            artinya=(TextView)itemView.findViewById(R.id.description);
            artinya.setTypeface(type2);
            title.setTypeface(type2);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // The position passed on can be -1 (NO_POSITION) while the data is changing.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot stays false so RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_singkatan_medicine, parent, false);
        return new MenuItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder menuHolder = (MenuItemViewHolder)holder;
        // Both texts are trimmed, so a null title or null getSingkatan throws NullPointerException
        // during binding.
        menuHolder.title.setText(((ItemListview) mData.get(position)).getTitle().trim());
        menuHolder.artinya.setText(((ItemListview) mData.get(position)).getSingkatan().trim());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Gives back the uncast element at that index.
     */
    public Object getItem(int id) {
        return mData.get(id);
    }


    @Override
    public int getItemViewType(int position) {
        // One view type for all rows.
        return 1;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // With no listener set, or after passing null, taps are ignored.
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}

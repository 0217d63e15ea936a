/*
 * Turns a list of ItemListview objects into clickable RecyclerView rows, each with a trimmed title
 * and an optional picture. The picture is read from the app's assets under image/ with Picasso and
 * the image view is hidden when the item names no picture. The list is kept as plain Objects and
 * cast to ItemListview at bind time. Row taps are forwarded with their adapter position to a
 * listener set through setClickListener, and the caller can map that position back to its item
 * with getItem.
 */
package net.renralia.offline.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import net.renralia.offline.R;
import net.renralia.offline.module.ItemListview;

public class ListArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the list passed to the constructor and kept by reference; every element must be
     * an ItemListview, or binding throws ClassCastException.
     */
    private List<Object> mData = Collections.emptyList();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context mContext;
    Typeface type1;
    Typeface type2;


    public ListArticleAdapter(Context context, List<Object> mData) {
        mContext=context;
        this.mInflater =  LayoutInflater.from(context);
        this.mData=mData;
        // Both typefaces are loaded once per adapter and shared by every holder it creates.
        type1= Typeface.createFromAsset(mContext.getAssets(),"fonts/HelveticaNeueLTStd-Lt.otf");
        type2= Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Bold.ttf");
    }

    // stores and recycles views as they are scrolled off screen
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView img;
        public TextView title;
        public TextView kode;
        public TextView deskripsi;

        /**
         * Being an inner class, the holder reads the adapter's type2 and mClickListener; the
         * ripple background is applied only above KitKat, so older devices keep the layout's own
         * background.
         */
        public MenuItemViewHolder(View itemView) {
            super(itemView);
            LinearLayout click = (LinearLayout) itemView.findViewById(R.id.layoutArtikel);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                click.setBackgroundResource(R.drawable.ripple_effect);
            }
            img=(ImageView)itemView.findViewById(R.id.gambarobat);
            title = (TextView) itemView.findViewById(R.id.judulSubkategori);
            kode=(TextView)itemView.findViewById(R.id.kodeICD);
            deskripsi=(TextView)itemView.findViewById(R.id.jumlahItem);
            kode.setTypeface(type2);
            title.setTypeface(type2);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition can return -1 (RecyclerView.NO_POSITION) when the row was removed
            // or the data changed before layout, so the listener must handle it.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_recyclerview, parent, false);
        return new MenuItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder menuHolder = (MenuItemViewHolder)holder;
        // A null title throws NullPointerException here.
        menuHolder.title.setText(((ItemListview) mData.get(position)).getTitle().trim());

        // isEmpty treats both null and "" as no picture; visibility is set in both branches
        // because a recycled holder may still be hidden or shown from its last row.
        if(TextUtils.isEmpty(((ItemListview) mData.get(position)).getGambar())) {
            menuHolder.img.setVisibility(View.GONE);
        }
        else{
            menuHolder.img.setVisibility(View.VISIBLE);
            String x=((ItemListview) mData.get(position)).getGambar();
            x = "file:///android_asset/image/"+x+".png";
            Picasso.get().load(x).into(menuHolder.img);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Returns the raw element, which the caller must cast itself.
     */
    public Object getItem(int id) {
        return mData.get(id);
    }


    @Override
    public int getItemViewType(int position) {
        // A single view type, so onCreateViewHolder ignores viewType and always builds the same
        // holder.
        return 1;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Passing null makes row taps do nothing.
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}

/*
 * Binds Chapter objects into clickable RecyclerView rows. Each row shows the trimmed chapter
 * number as its title, and the chapter's getBatas value both as a bare number and after a "Blocks
 * : " label. Each of the three fields is set in its own try block that only logs errors, so a
 * failure leaves that view with whatever text it held before. Row taps are forwarded with their
 * adapter position to a listener set through setClickListener.
 */
package net.renralia.offline.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import net.renralia.offline.R;
import net.renralia.offline.module.Chapter;

public class ListCategorieChapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list and kept by reference; elements are cast to Chapter when
     * bound.
     */
    private List<Object> mData = Collections.emptyList();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context mContext;
    Typeface type1;
    Typeface type2;


    public ListCategorieChapter(Context context, List<Object> mData) {
        mContext=context;
        this.mInflater =  LayoutInflater.from(context);
        this.mData=mData;
        type1= Typeface.createFromAsset(mContext.getAssets(),"fonts/HelveticaNeueLTStd-Lt.otf");
        type2= Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Bold.ttf");
    }

    // stores and recycles views as they are scrolled off screen
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView bloku;
        public TextView kodehitung;

        /**
         * Uses the adapter's type2 and listener; the ripple background is applied only above
         * KitKat.
         */
        public MenuItemViewHolder(View itemView) {
            super(itemView);
            LinearLayout click = (LinearLayout) itemView.findViewById(R.id.layoutArtikel);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                click.setBackgroundResource(R.drawable.ripple_effect);
            }
            title = (TextView) itemView.findViewById(R.id.textView1);
            bloku=(TextView)itemView.findViewById(R.id.bloknya);
            kodehitung=(TextView)itemView.findViewById(R.id.KodeHitung);

            // Only the title and the count view get the bold typeface; bloku keeps the layout's
            // font.
            title.setTypeface(type2);
            kodehitung.setTypeface(type2);

            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // The reported position can be -1 (NO_POSITION) during data changes.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_categories_chapter, parent, false);
        return new MenuItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder menuHolder = (MenuItemViewHolder)holder;
        try {
            // A null number or a non-Chapter element is only logged, and the title is not cleared.
            menuHolder.title.setText(((Chapter) mData.get(position)).getNumcapter().trim());
        }catch (Exception e){
            Log.e("error : ", e.toString());
        }

        try{
            int batas ;
            batas =((Chapter) mData.get(position)).getBatas();
            // String.valueOf is needed because setText(int) would treat the number as a string
            // resource id; a value of 7 shows "7".
            menuHolder.kodehitung.setText(String.valueOf(batas));
        }catch (Exception e){
            Log.e("error : ", e.toString());
        }
        try{
            // String concatenation turns the same value into text, so 7 shows "Blocks : 7".
            menuHolder.bloku.setText("Blocks : "+((Chapter) mData.get(position)).getBatas());

        }catch (Exception e){
            Log.e("error : ", e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Returns the element uncast.
     */
    public Object getItem(int id) {
        return mData.get(id);
    }


    @Override
    public int getItemViewType(int position) {
        // One view type for every row.
        return 1;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Passing null makes taps do nothing.
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}

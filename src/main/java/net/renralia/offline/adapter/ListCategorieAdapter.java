/*
 * Binds Categorie objects into clickable RecyclerView rows showing a code, a name and, for most
 * categories, a drug count. The count comes from asking a DataBaseHelper for the items filtered by
 * the category's id and taking the list size, so it is queried afresh each time a row is bound, on
 * the thread that binds rows. Categories whose class is 4 hide the count. Row taps are forwarded
 * with their adapter position to a listener set through setClickListener.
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
import net.renralia.offline.database.DataBaseHelper;
import net.renralia.offline.module.Categorie;

public class ListCategorieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's list and kept by reference; each element is cast to Categorie
     * when bound.
     */
    private List<Object> mData = Collections.emptyList();
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context mContext;
    Typeface type1;
    Typeface type2;


    /**
     * type1 and type2 are loaded once here and shared by every holder.
     */
    public ListCategorieAdapter(Context context, List<Object> mData) {
        mContext=context;
        this.mInflater =  LayoutInflater.from(context);
        this.mData=mData;
        type1= Typeface.createFromAsset(mContext.getAssets(),"fonts/HelveticaNeueLTStd-Lt.otf");
        type2= Typeface.createFromAsset(mContext.getAssets(),"fonts/Roboto-Bold.ttf");
    }

    // stores and recycles views as they are scrolled off screen
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView jumlahitem;
        public TextView kode;

        /**
         * The ripple background is applied only above KitKat; only the title gets the bold
         * typeface.
         */
        public MenuItemViewHolder(View itemView) {
            super(itemView);
            LinearLayout click = (LinearLayout) itemView.findViewById(R.id.layoutArtikel);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                click.setBackgroundResource(R.drawable.ripple_effect);
            }
            title = (TextView) itemView.findViewById(R.id.judulKategori);
            jumlahitem=(TextView)itemView.findViewById(R.id.jumlahItem);
            kode=(TextView)itemView.findViewById(R.id.KodeICDsatu);
            title.setTypeface(type2);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // The position may be -1 (NO_POSITION) if the data changed before layout.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching, since RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view2, parent, false);
        return new MenuItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder menuHolder = (MenuItemViewHolder)holder;
        // Each field sits in its own try, so a null or a wrong type in one field leaves the others
        // filled; the failed view is emptied, not left with what a recycled holder showed before.
        try{
            // A null code or an element that is not a Categorie lands in the catch below.
            menuHolder.kode.setText(((Categorie) mData.get(position)).getCode().trim());

        }catch (Exception e){
             menuHolder.kode.setText("");
             Log.e("error : ", e.toString());
        }

        try {

            // Same handling as the code: on failure the title is emptied and the error logged.
            menuHolder.title.setText(((Categorie) mData.get(position)).getName().trim());
        }catch (Exception e){
             menuHolder.title.setText("");
             Log.e("error : ", e.toString());
        }
        try{
            // Categories of class 4 show no count; the others show it again on a reused holder.
            if(((Categorie) mData.get(position)).getidclass()==4){
                menuHolder.jumlahitem.setVisibility(View.GONE);
            }else{
                menuHolder.jumlahitem.setVisibility(View.VISIBLE);
                // A new DataBaseHelper is built for this row; a category with 12 matching items
                // shows "12 Drugs".
                menuHolder.jumlahitem.setText(new DataBaseHelper(mContext).getListItemFilterByIdCat(((Categorie) mData.get(position)).getId()).size() + " Drugs");
            }



        }catch (Exception e){
             // An error here is only logged, so the count view keeps whatever visibility and text
             // it had before.
             Log.e("error : ", e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Returns the element uncast; callers cast it to Categorie.
     */
    public Object getItem(int id) {
        return mData.get(id);
    }


    @Override
    public int getItemViewType(int position) {
        // All rows share one view type.
        return 1;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // A null listener leaves rows tappable but without effect.
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}

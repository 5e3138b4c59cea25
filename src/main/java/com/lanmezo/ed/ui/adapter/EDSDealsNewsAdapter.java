/*
 * Shows a list of banners as image-only rows in a RecyclerView, loading each banner's image URL
 * with Picasso and reporting taps back by adapter position. All rows share one layout and one
 * holder type. The caller supplies the list and the Activity used as Picasso's context. The click
 * listener can be set at any time, because it is read when the tap happens rather than when the
 * row is bound.
 */
package com.lanmezo.ed.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanmezo.ed.android.R;
import com.lanmezo.sfnetworkinglib.logic.models.SFBanner;

import java.util.ArrayList;

public class EDSDealsNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private ArrayList<SFBanner> items;
    private OnItemRecyclerClickListener listener;
    Activity activity;

    /**
     * Receives the adapter position of a tapped row; it is optional and is called only when set.
     */
    public interface OnItemRecyclerClickListener{

        public void onItemClickPosition(int position);

    }
    private ViewGroup.LayoutParams layoutParams;

    public EDSDealsNewsAdapter(Activity activity, ArrayList<SFBanner> items) {
        this.items = items;
        this.activity = activity;
    }

    public void setListener(OnItemRecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal_new, parent, false);
        ItemBannerHolder vhItem = new ItemBannerHolder(v);
        return vhItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemBannerHolder holder = (ItemBannerHolder) viewHolder;
        // The position is stored on the row view so the click handler reads the value from the
        // most recent bind, not a captured parameter; a recycled view gets a fresh tag on each
        // rebind.
        holder.view.setTag(position);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClickPosition(position);
                }
            }
        });

        Picasso.with(activity).load(items.get(position).getImageURLString()).into(holder.imgPhoto);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Finds the image view once per inflated row, so binding does not search the view tree again.
     */
    public static class ItemBannerHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        View view;

        public ItemBannerHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.imgPhoto);
            view = itemView;
        }
    }
}

/*
 * Builds a detail screen for one diner as a RecyclerView list with a fixed header image row, a
 * fixed description row, and then one row per EDSDetailDiner entry. getItemViewType maps each
 * position to one of four layouts, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it. Every list row reads items at position minus two because of the two
 * fixed rows. An entry becomes a section header when it has a section, a plain detail row when it
 * has no complement, and a day-and-hours row otherwise.
 */
package com.lanmezo.ed.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.domain.EDSDetailDiner;

import java.util.ArrayList;

public class EDSDetailDinerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns them and both onCreateViewHolder and
     * onBindViewHolder branch on them, so all three must agree on the values.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_SECTION = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_ITEM_TWO = 3;

    private String imageUrl;
    /**
     * Text shown in the fixed description row at position 1, not taken from items.
     */
    private String description;
    private ArrayList<EDSDetailDiner> items;
    private OnItemRecyclerClickListener listener;
    Activity activity;

    public interface OnItemRecyclerClickListener{

        public void onItemClickPosition(int position);

    }
    private ViewGroup.LayoutParams layoutParams;

    public EDSDetailDinerAdapter(Activity activity, String imageUrl, ArrayList<EDSDetailDiner> items, String description) {
        this.items = items;
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.description = description;
    }

    public void setListener(OnItemRecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_IMAGE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diner_detail_image, parent, false);
            holder = new EDSDetailDinerAdapter.ItemImageViewHolder(v);
        } else if (viewType == TYPE_SECTION) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diner_detail_section, parent, false);
            holder = new EDSDetailDinerAdapter.ItemSectionViewHolder(v);
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diner_detail_content, parent, false);
            holder = new EDSDetailDinerAdapter.ItemDetailViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diner_detail_hours, parent, false);
            holder = new EDSDetailDinerAdapter.ItemSectionTwoViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder.getItemViewType() == TYPE_IMAGE) {
            // The header image row has nothing to bind
        }else if (viewHolder.getItemViewType() == TYPE_SECTION) {
            // Offset by two for the image and description rows; for example, position 2 reads
            // items[0] and position 4 reads items[2].
            EDSDetailDiner detailDiner = items.get(position - 2);
            EDSDetailDinerAdapter.ItemSectionViewHolder holder = (EDSDetailDinerAdapter.ItemSectionViewHolder) viewHolder;
            holder.txtTitle.setText(detailDiner.getSection());

            // The auxiliary title is hidden when absent so a recycled section row does not keep an
            // earlier entry's text.
            if (detailDiner.getSectionAux() != null) {
                holder.txtTitleAux.setVisibility(View.VISIBLE);
                holder.txtTitleAux.setText(detailDiner.getSectionAux());
            }else {
                holder.txtTitleAux.setVisibility(View.GONE);
            }
        }else if (position == 1) {

            EDSDetailDinerAdapter.ItemDetailViewHolder holder = (ItemDetailViewHolder) viewHolder;
            holder.txtDetail.setText(description);
            holder.imgArrow.setVisibility(View.GONE);
            holder.view.setOnClickListener(null);

        }else if (viewHolder.getItemViewType() == TYPE_ITEM) {
            EDSDetailDiner detailDiner = items.get(position - 2);
            EDSDetailDinerAdapter.ItemDetailViewHolder holder = (EDSDetailDinerAdapter.ItemDetailViewHolder) viewHolder;
            holder.txtDetail.setText(detailDiner.getDetail());

            // The arrow is shown only for entries that carry a click listener. The same listener,
            // possibly null, is then set on the row, so a recycled row loses its old handler.
            if (detailDiner.getListener() != null) {
                holder.imgArrow.setVisibility(View.VISIBLE);
            }else {
                holder.imgArrow.setVisibility(View.GONE);
            }

            holder.view.setOnClickListener(detailDiner.getListener());

        }else {
            // The remaining rows are TYPE_ITEM_TWO: the entry's detail goes in the day column and
            // its complement in the hours column.
            EDSDetailDiner detailDiner = items.get(position - 2);
            EDSDetailDinerAdapter.ItemSectionTwoViewHolder holder = (EDSDetailDinerAdapter.ItemSectionTwoViewHolder) viewHolder;
            holder.txtDay.setText(detailDiner.getDetail());
            holder.txtHours.setText(detailDiner.getComplement());
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per entry; an empty list still yields a count of 2 for the image
        // and description rows.
        return items.size() + 1 +1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_IMAGE;
        }else if (position == 1) {
            return TYPE_ITEM;
        }else {
            // Section is tested before complement, so an entry that has both is shown as a section
            // header.
            EDSDetailDiner detailDiner = items.get(position - 2);
            if (detailDiner.getSection() != null) {
                return TYPE_SECTION;
            }else {
                if (detailDiner.getComplement() == null) {
                    return TYPE_ITEM;
                }else {
                    return TYPE_ITEM_TWO;
                }
            }
        }
    }

    public class ItemImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        View view;

        public ItemImageViewHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.imgPhoto);
            view = itemView;
        }
    }

    public class ItemSectionViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle,txtTitleAux;
        View view;

        public ItemSectionViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtTitleAux = (TextView) itemView.findViewById(R.id.txtTitleAux);
            view = itemView;
        }
    }

    public static class ItemDetailViewHolder extends RecyclerView.ViewHolder {
        TextView txtDetail;
        ImageView imgArrow;
        View view;

        public ItemDetailViewHolder(View itemView) {
            super(itemView);
            txtDetail = (TextView) itemView.findViewById(R.id.txtDetail);
            imgArrow = (ImageView) itemView.findViewById(R.id.imgArrow);
            view = itemView;
        }
    }

    public class ItemSectionTwoViewHolder extends RecyclerView.ViewHolder {
        TextView txtDay;
        TextView txtHours;
        View view;

        public ItemSectionTwoViewHolder(View itemView) {
            super(itemView);
            txtDay = (TextView) itemView.findViewById(R.id.txtDay);
            txtHours = (TextView) itemView.findViewById(R.id.txtHours);
            view = itemView;
        }
    }

}

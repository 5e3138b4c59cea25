/*
 * Lists diner locations in a RecyclerView. Each row shows the branch name, a Picasso-loaded branch
 * image and the straight-line distance from the user. The user's location is read once from
 * SFAccountManager when the adapter is built, so every bind measures against that same point until
 * a new adapter is created. Taps are reported by adapter position through an optional listener.
 */
package com.lanmezo.ed.ui.adapter;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lanmezo.ed.android.R;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

import java.util.ArrayList;

public class EDSDinerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private ArrayList<SFLocation> items;
    private OnItemRecyclerClickListener listener;
    Context context;
    /**
     * User location captured at construction; it is the origin for every distance in the list.
     */
    private Location loc1;

    public interface OnItemRecyclerClickListener{

        public void onItemClickPosition(int position);

    }
    private ViewGroup.LayoutParams layoutParams;

    public EDSDinerAdapter(Context context, ArrayList<SFLocation> items) {
        this.items = items;
        this.context = context;
        loc1 = SFAccountManager.getInstance().getUserLocation();
    }

    public void setListener(OnItemRecyclerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diner, parent, false);
        ItemDinerHolder vhItem = new ItemDinerHolder(v);
        return vhItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemDinerHolder holder = (ItemDinerHolder) viewHolder;
        // Read back by the click handler, so a tap reports the position from the latest bind of
        // this possibly recycled view.
        holder.view.setTag(position);
        SFLocation itemLocation = items.get(position);

        holder.txtTitle.setText(itemLocation.getBranch().getName());

        // An empty image string skips the Picasso load, and clears what a recycled row showed.
        if (!itemLocation.getBranch().getImage().equalsIgnoreCase("")) {
            Picasso.with(context).load(itemLocation.getBranch().getImage()).fit().centerCrop().into(holder.imgLocation);
        } else {
            Picasso.with(context).cancelRequest(holder.imgLocation);
            holder.imgLocation.setImageDrawable(null);
        }

        // A Location with an empty provider name, built only so Location.distanceTo can measure to
        // the branch's address coordinates.
        Location loc2 = new Location("");
        loc2.setLatitude(itemLocation.getAddress().getLatitude());
        loc2.setLongitude(itemLocation.getAddress().getLongitude());

        // distanceTo returns metres, and dividing by 1609.344 metres per mile gives miles; for
        // example, 3218.688 metres becomes 2.0.
        float distanceInMillas = loc1.distanceTo(loc2) / 1609.344f;

        String sDistance;

        // Values of 100 or more are shown with no decimals and smaller ones with one, so 150.4
        // shows as 150 and 2.46 as 2.5. Each is followed by the literal suffix "m away".
        if(distanceInMillas >= 100){
            sDistance = String.format("%.0f",distanceInMillas) + "m away";
        } else {
            sDistance = String.format("%.1f",distanceInMillas) + "m away";
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClickPosition(position);
                }
            }
        });

        holder.txtDistance.setText(sDistance);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public static class ItemDinerHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtDistance;
        ImageView imgPhoto;
        ImageView imgLocation;
        View view;

        public ItemDinerHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDistance = (TextView) itemView.findViewById(R.id.txtDistance);
            imgPhoto = (ImageView) itemView.findViewById(R.id.imgPhoto);
            imgLocation = (ImageView) itemView.findViewById(R.id.imgLocation);
            view = itemView;
        }
    }
}

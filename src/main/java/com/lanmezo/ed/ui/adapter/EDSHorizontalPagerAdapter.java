/*
 * Pages through a list of rewards in a ViewPager, inflating one card per position with the
 * reward's description and a Picasso-loaded image. Each page's root view is added to the container
 * and also returned as the page key. isViewFromObject matches that key by equality, and
 * destroyItem removes it.
 */
package com.lanmezo.ed.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.view.EDSMagicTextView;
import com.lanmezo.sfnetworkinglib.logic.models.SFAlohaReward;

import java.util.ArrayList;

public class EDSHorizontalPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<SFAlohaReward> rewards;

    public EDSHorizontalPagerAdapter(Context context, ArrayList<SFAlohaReward> rewards) {
        mContext = context;
        this.rewards = rewards;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rewards.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager drop and re-create every page on
        // notifyDataSetChanged, so changes in the rewards list show up on pages that are already
        // built.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.item_card, container, false);
        ImageView imgRewardUrl = (ImageView) view.findViewById(R.id.imgRewardUrl);

        EDSMagicTextView txtRewardName = (EDSMagicTextView) view.findViewById(R.id.txtRewardName);
        txtRewardName.setText(rewards.get(position).getDescription());

        Picasso.with(mContext).load(rewards.get(position).getImageUrl()).into(imgRewardUrl);
        // ViewPager expects instantiateItem to attach the page itself before returning its key.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}

/*
 * Feeds a ViewPager carousel with reward pages built from a list and a single balance. newInstance
 * stores both values, getCount follows the list's size, and getItem passes one reward plus the
 * balance to the fragment factory. The factory packs them into arguments. The fragment reads the
 * arguments back when its view is created and picks its label by comparing the balance with a
 * fixed threshold.
 */
package com.lanmezo.ed.util.carousel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lanmezo.ed.android.R;
import com.lanmezo.sfnetworkinglib.logic.models.SFAlohaReward;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter that shows one {@link ScreenSlidePageFragment} per reward.
 */
public class AlohaPageAdapter extends FragmentStatePagerAdapter {

    private List<SFAlohaReward> items = new ArrayList<>();
    private double currentBalance;

    /**
     * Keeps the given list itself rather than a copy, and the same balance goes to every page this
     * adapter creates.
     */
    public static AlohaPageAdapter newInstance(FragmentManager fragmentManager, double currentBalance, List<SFAlohaReward> items) {
        AlohaPageAdapter pageAdapter = new AlohaPageAdapter(fragmentManager);
        pageAdapter.items = items;
        pageAdapter.currentBalance = currentBalance;
        return pageAdapter;
    }

    private AlohaPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Create a new fragment
        return ScreenSlidePageFragment.newInstance(items.get(position), currentBalance);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * A fragment showing a single reward and whether the current balance is enough for it.
     */
    public static class ScreenSlidePageFragment extends Fragment {

        private static final String EXTRA_REWARD = "EXTRA_REWARD";
        private static final String EXTRA_BALANCE = "EXTRA_BALANCE";

        /**
         * Factory method for this fragment class. Constructs a new fragment for the given
         * reward and balance.
         */
        public static ScreenSlidePageFragment newInstance(SFAlohaReward item, double balance) {
            Bundle args = new Bundle();
            // The reward is stored as JSON text because the Bundle holds strings, which keeps it
            // in the arguments that survive fragment re-creation.
            args.putString(EXTRA_REWARD, new Gson().toJson(item));
            args.putDouble(EXTRA_BALANCE, balance);

            ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
            setupView(rootView);
            return rootView;
        }

        private void setupView(View view) {
            TextView tvBalanceIndicator = (TextView) view.findViewById(R.id.tv_balance_indicator);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            ImageView ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);

            String itemString = getArguments().getString(EXTRA_REWARD);

            // Rebuilds the reward from the JSON written by newInstance, so both sides rely on the
            // same Gson mapping of SFAlohaReward.
            SFAlohaReward item = new Gson().fromJson(itemString, SFAlohaReward.class);
            // Only this threshold picks the label: a balance of 3.00 gives THAT'S ENOUGH FOR,
            // while 2.90 gives THAT'S ALMOST ENOUGH FOR.
            boolean isBalanceEnough = getArguments().getDouble(EXTRA_BALANCE) >= 2.95;

            tvBalanceIndicator.setText(isBalanceEnough ? "THAT'S ENOUGH FOR" : "THAT'S ALMOST ENOUGH FOR");
            tvName.setText(item.getDescription());
            // Picasso loads the image URL asynchronously, resizes it to the view's bounds and
            // crops it to fill them.
            Picasso.with(getContext())
                    .load(item.getImageUrl())
                    .fit()
                    .centerCrop()
                    .into(ivPhoto);
        }
    }
}

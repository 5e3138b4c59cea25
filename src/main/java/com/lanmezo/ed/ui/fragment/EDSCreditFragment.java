/*
 * Shows the loyalty credit screen: the stored balance in pounds, the last six characters of the
 * session's card number, and a carousel of stored rewards that pages itself every five seconds
 * when there is more than one. setupView and onRestoreView both go through initData, which logs an
 * analytics event and then calls fillData. fillData reads the standing and rewards from local data
 * sources, fills the text views and then builds the pager. One Handler drives the auto-advance
 * Runnable, which reposts itself until onDestroyView removes it, and onUpdateCompleted re-runs
 * fillData after showing a dialog.
 */
package com.lanmezo.ed.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseFragment;
import com.lanmezo.ed.presenter.EDSCreditPresenter;
import com.lanmezo.ed.ui.viewmodel.EDSICreditView;
import com.lanmezo.ed.util.MessageDialog;
import com.lanmezo.ed.util.carousel.AlohaPageAdapter;
import com.lanmezo.ed.util.carousel.CustomScroller;
import com.lanmezo.ed.util.carousel.DepthPageTransformer;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFAlohaRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFStandingsDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFAlohaReward;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFStanding;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EDSCreditFragment extends BaseFragment implements EDSICreditView {

    @BindView(R.id.tv_credit_balance)
    TextView tvCreditBalance;
    @BindView(R.id.tv_membership_id)
    TextView tvMembershipId;

    @BindView(R.id.vp_carousel)
    ViewPager viewPager;
    @BindView(R.id.tl_circle_indicator)
    TabLayout tlCircleIndicator;

    /**
     * Delay in milliseconds before the first automatic page change and between each later one.
     */
    private static final int TRANSITION_MILLIS = 5000;

    /**
     * Set by fillData and read later by setupViewPager; the Runnable uses the reward count in
     * alohaRewards to wrap back to the first page.
     */
    private SFStanding mStanding;
    private ArrayList<SFAlohaReward> alohaRewards;

    /**
     * Created lazily by getPresenter and then reused.
     */
    private EDSCreditPresenter presenter;

    /**
     * Binds to the looper of the thread that builds the fragment; periodicUpdate runs there and
     * moves the ViewPager.
     */
    private Handler handler = new Handler();

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_credit;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    @Override
    protected EDSCreditPresenter getPresenter() {
        // Only the first call creates the presenter, so every later call returns that same
        // instance.
        if (presenter == null) {
            presenter = new EDSCreditPresenter(getActivity(), this);
        }
        return presenter;
    }

    @Override
    protected void setupView(View view) {
        initData();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "loyalty_card");
        FirebaseAnalytics.getInstance(getActivity()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        fillData();
    }

    private void fillData() {

        SFStandingsDAO standingsDAO = new SFStandingsDAO(getActivity());
        mStanding = standingsDAO.getStandings();

        SFAlohaRewardDAO alohaRewardDAO = new SFAlohaRewardDAO(getActivity());
        alohaRewards = alohaRewardDAO.getAllAlohaReward();

        // The pattern "0.00" always gives two decimals, so a balance of 12.5 shows as "£12.50".
        DecimalFormat df = new DecimalFormat("0.00");
        tvCreditBalance.setText("£" + df.format(mStanding.getCurrentBalance()));

        SFSession session = SFSessionUtils.getSession(getContext());
        String alohaCard = session.getAlohaCardNumber();

        // Keeps only the last six characters, so "1234567890" is shown as "567890".
        tvMembershipId.setText(alohaCard.substring(alohaCard.length() - 6));

        // Must come after the reads above, because the adapter is built from mStanding's balance
        // and alohaRewards.
        setupViewPager();
    }

    @Override
    public void onUpdateCompleted() {
        MessageDialog.showMessageDialog(getActivity(), getString(R.string.app_name), "Your credit is up-to-date!");
        // Re-reads the stored standing and rewards, which also rebuilds the pager and restarts the
        // auto-advance.
        fillData();
    }

    /**
     * The auto-advance stops with the view, whose pager it moves.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(periodicUpdate);
        super.onDestroyView();
    }

    private void setupViewPager() {

        // A new adapter is made on every call and replaces any earlier one on the pager.
        AlohaPageAdapter mPagerAdapter = AlohaPageAdapter.newInstance(getChildFragmentManager(), mStanding.getCurrentBalance(), alohaRewards);
        viewPager.setAdapter(mPagerAdapter);

        // Hidden first, so with zero or one reward no dots show and no auto-advance is started.
        tlCircleIndicator.setVisibility(View.GONE);
        /*
        Only configure ViewPager if there are more than 1 item to display
         */
        if (alohaRewards.size() > 1) {

            /*
            Configure Scroll Velocity to match current parameter
             */
            CustomScroller.setScrollerDuration(getContext(), viewPager, 200);

        /*
            start auto scroll
         */
            handler.removeCallbacks(periodicUpdate);
            // The removeCallbacks just above drops any chain left by an earlier fillData, so a
            // refresh keeps one loop; without it two chains would turn the page twice per
            // interval.
            handler.postDelayed(periodicUpdate, TRANSITION_MILLIS);

            tlCircleIndicator.setVisibility(View.VISIBLE);
            viewPager.setPageTransformer(true, new DepthPageTransformer());
            // Builds one indicator tab per adapter page; the true flag makes the tabs follow later
            // adapter changes.
            tlCircleIndicator.setupWithViewPager(viewPager, true);
        }
    }

    private Runnable periodicUpdate = new Runnable() {
        @Override
        public void run() {


            int nextPage = viewPager.getCurrentItem() + 1;
            // Wraps to the start: with 3 rewards on page 2, nextPage becomes 3, which is not below
            // 3, so it resets to 0.
            if (nextPage >= alohaRewards.size()) {
                nextPage = 0;
            }

            viewPager.setCurrentItem(nextPage, true);

            // Reposts itself, so the loop runs until removeCallbacks is called in setupViewPager
            // or onDestroyView.
            handler.postDelayed(periodicUpdate, TRANSITION_MILLIS);
        }
    };
}

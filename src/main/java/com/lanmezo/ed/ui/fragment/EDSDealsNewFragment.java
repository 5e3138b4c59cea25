/*
 * Lists stored banners in a vertical RecyclerView and opens the tapped banner's content URL in the
 * in-app web screen. initData, reached from both setupView and onRestoreView, reads all banners
 * from the local data source and binds them through an adapter that reports taps back to
 * onItemClickPosition. The tapped position is then used as an index into dataList, the list handed
 * to that adapter. No presenter is used.
 */
package com.lanmezo.ed.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseFragment;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.activity.EDSWebActivity;
import com.lanmezo.ed.ui.adapter.EDSDealsNewsAdapter;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFBanner;

import java.util.ArrayList;

public class EDSDealsNewFragment extends BaseFragment implements EDSDealsNewsAdapter.OnItemRecyclerClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    EDSDealsNewsAdapter mAdapter;

    private ArrayList<SFBanner> dataList;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_deals_news;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The screen has no presenter, so null is returned.
        return null;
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
        SFBannerDAO bannerDAO = new SFBannerDAO(getActivity());
        dataList = bannerDAO.getAllBanners();

        mAdapter = new EDSDealsNewsAdapter(getActivity(), dataList);
        // Registers this fragment so taps arrive in onItemClickPosition.
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        // Tells the RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemClickPosition(int position) {

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY , "screen");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE , "banner");
        // The banner's content URL doubles as the item id in the analytics event.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, dataList.get(position).getContentURLString());
        FirebaseAnalytics.getInstance(getActivity()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT , params);

        /*
        Open Internal WebView to navigate
         */
        Intent intent = new Intent(getContext(), EDSWebActivity.class);
        // An empty title is passed; only the URL varies per banner.
        intent.putExtra("title", "");
        intent.putExtra("url", dataList.get(position).getContentURLString());
        startActivity(intent);
    }
}

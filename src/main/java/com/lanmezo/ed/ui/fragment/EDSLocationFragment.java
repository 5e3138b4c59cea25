/*
 * Reads every stored location through SFLocationDAO and shows them in rvLocations through an
 * EDSDinerAdapter, with this fragment as the adapter's click listener. A tap opens
 * EDSDetailDinerActivity with the tapped SFLocation as an extra. The table is read again on a
 * first setup and on a restore, and each time a new adapter replaces the old one.
 */
package com.lanmezo.ed.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseFragment;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.activity.EDSDetailDinerActivity;
import com.lanmezo.ed.ui.adapter.EDSDinerAdapter;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

import java.util.ArrayList;

/**
 * Lists the stored locations. Tapping one opens its detail screen.
 */
public class EDSLocationFragment extends BaseFragment implements EDSDinerAdapter.OnItemRecyclerClickListener {

    @BindView(R.id.rvLocations)
    RecyclerView rvLocations;

    /**
     * Rebuilt on each initData, with this fragment as its listener.
     */
    EDSDinerAdapter mAdapter;

    /**
     * A snapshot of the table at the last initData; rows stored later are not shown until initData
     * runs again.
     */
    private ArrayList<SFLocation> dataList;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_location;
    }

    @Override
    public boolean hasOptionsMenuEnable() {
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen has no presenter.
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
        SFLocationDAO locationDAO = new SFLocationDAO(getActivity());
        // Kept in a field because onItemClickPosition looks the tapped location up here by
        // position.
        dataList = locationDAO.getAllLocations();

        mAdapter = new EDSDinerAdapter(getActivity(), dataList);
        mAdapter.setListener(this);
        rvLocations.setAdapter(mAdapter);
        // Without a layout manager the RecyclerView lays out no rows.
        rvLocations.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemClickPosition(int position) {
        // position indexes the same dataList the adapter was built from.
        Intent intent = new Intent(getContext(), EDSDetailDinerActivity.class);
        // The whole location travels in the intent, so SFLocation is passed as a Parcelable or
        // Serializable extra.
        intent.putExtra(EDSDetailDinerActivity.ARG_LOCATION, dataList.get(position));
        startActivity(intent);
    }
}

/*
 * Offers ordering options for one SFLocation, which the launching intent passes under
 * ARG_LOCATION, and shows only the buttons whose website field is filled. initView reads the
 * location and sets the visibility of each button. Each order button finishes this screen and
 * opens EDSWebActivity with a title and the matching website as url, and btnClose only finishes
 * the screen. The location field is set in initView and read later by the click handlers.
 */
package com.lanmezo.ed.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

public class EDSDeliveryActivity extends BaseActivity {
    /**
     * Extra key under which callers put a Serializable SFLocation.
     */
    public static final String ARG_LOCATION = "location";

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @BindView(R.id.btnOrderDeliveroo)
    RelativeLayout btnOrderDeliveroo;

    @BindView(R.id.btnOrderUberEats)
    RelativeLayout btnOrderUberEats;

    private SFLocation location;

    @Override
    protected int getLayout() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void setupView() {
        initView();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            location = (SFLocation)bundle.getSerializable(ARG_LOCATION);

            // getWebsite2 backs btnOrderDeliveroo. A null or empty value hides the button with
            // GONE, so it takes no layout space. Any other text shows the button, including text
            // made only of spaces.
            if(location.getWebsite2() != null && !location.getWebsite2().equalsIgnoreCase("")) {
                btnOrderDeliveroo.setVisibility(View.VISIBLE);
            }
            else {
                btnOrderDeliveroo.setVisibility(View.GONE);
            }

            // getWebsite3 backs btnOrderUberEats, under the same rule.
            if(location.getWebsite3() != null && !location.getWebsite3().equalsIgnoreCase("")) {
                btnOrderUberEats.setVisibility(View.VISIBLE);
            }
            else {
                btnOrderUberEats.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btnClose)
    public void onClose() {
        this.finish();
    }

    @OnClick(R.id.btnOrderUberEats)
    public void onOrderUberEats() {
        // This screen is finished before the web page opens, so backing out of the page does not
        // return here. The start request still goes out from this activity.
        this.finish();
        Intent intentDetail = new Intent(this, EDSWebActivity.class);
        intentDetail.putExtra("title", "UberEats");
        intentDetail.putExtra("url", location.getWebsite3());
        startActivity(intentDetail);
    }

    @OnClick(R.id.btnOrderDeliveroo)
    public void onOrderDeliveroo() {
        this.finish();
        Intent intentDetail = new Intent(this, EDSWebActivity.class);
        intentDetail.putExtra("title", "Deliveroo");
        intentDetail.putExtra("url", location.getWebsite2());
        startActivity(intentDetail);
    }

}

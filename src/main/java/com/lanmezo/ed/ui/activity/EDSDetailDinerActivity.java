/*
 * Shows the detail for one SFLocation taken from the intent extras. The toolbar heading is the
 * branch name, and the body is an EDSDetailDinerFragment built from the location. setupView skips
 * all setup when the intent has no extras, while onRestoreView reads the extras unconditionally.
 * Both paths then call initView, which reads location.
 */
package com.lanmezo.ed.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.fragment.EDSDetailDinerFragment;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

public class EDSDetailDinerActivity extends BaseActivity {
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    public static final String ARG_LOCATION = "location";

    private SFLocation location;

    @Override
    protected int getLayout() {
        return R.layout.activity_diner_detail;
    }

    @Override
    protected void setupView() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            location = (SFLocation)bundle.getSerializable(ARG_LOCATION);
            initView();
        }
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        location = (SFLocation)getIntent().getExtras().getSerializable(ARG_LOCATION);
        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        txtTitle.setText(location.getBranch().getName());

        EDSDetailDinerFragment dinerDetailFragment = EDSDetailDinerFragment.newInstance(location);
        // replace removes whatever fragment already sits in rlDetailDinerContainer, so running
        // initView again leaves a single detail fragment instead of stacking them.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.rlDetailDinerContainer, dinerDetailFragment, "DinerDetail").commit();
    }
}

/*
 * Screen without a presenter that reads a location's name, address and coordinates from its
 * launching intent and embeds a web page of that spot. The same initView runs on a fresh start and
 * on a restore, so the toolbar, texts and map fragment are rebuilt from the intent each time.
 */
package com.lanmezo.ed.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.fragment.EDSWebFragment;

import java.util.Locale;

/**
 * Shows a location's name and address over a map page centred on its "latitude" and "longitude"
 * extras.
 */
public class EDSMapActivity extends BaseActivity {
    @Override
    protected BasePresenter getPresenter() {
        // Returning null makes BaseActivity skip every presenter call.
        return null;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtMapAddress)
    TextView txtMapAddress;

    @Override
    protected int getLayout() {
        return R.layout.activity_map;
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
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // A missing extra yields null, which the text views show as empty.
        txtTitle.setText(getIntent().getStringExtra("name"));
        txtMapAddress.setText(getIntent().getStringExtra("address"));

        // Absent coordinates fall back to 0. With 40.4168 and -3.7038, %f gives six decimals, so
        // the URL reads mlat=40.416800&mlon=-3.703800#map=16/40.416800/-3.703800.
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        // Locale.US keeps the decimal point whatever the device language.
        String url = String.format(Locale.US, "https://www.openstreetmap.org/?mlat=%f&mlon=%f#map=16/%f/%f",
                latitude, longitude, latitude, longitude);

        EDSWebFragment webFragment = new EDSWebFragment();
        webFragment.setUrl(url);
        // replace() swaps out any fragment already in mapContainer, including one restored by the
        // system, for this new instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, webFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

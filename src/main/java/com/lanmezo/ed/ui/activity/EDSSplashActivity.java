package com.lanmezo.ed.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.presenter.EDSSplashPresenter;
import com.lanmezo.ed.ui.view.EDSLoaderView;
import com.lanmezo.ed.ui.viewmodel.EDSISplashView;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.SFLocationManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLocationCallback;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

/**
 * Launcher: asks for the location permission, hands the last known location to the account
 * manager, syncs the stored data and then opens the main page.
 */
public class EDSSplashActivity extends BaseActivity implements EDSISplashView {

    @BindView(R.id.splashLoader)
    EDSLoaderView splashLoader;

    private EDSSplashPresenter splashPresenter;

    private SFLocationManager locationManager;

    @Override
    protected EDSSplashPresenter getPresenter() {
        if (splashPresenter == null) {
            splashPresenter = new EDSSplashPresenter(this, this);
        }
        return splashPresenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setupView() {
        this.initView();
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        this.initView();
    }

    private void initView() {
        locationManager = new SFLocationManager(this);
        // Without the permission the data is synced from 0,0.
        locationManager.checkIfPermissionsGranted(this, new SFLocationManager.PermissionsListener() {
            @Override
            public void onPermissionsGranted() {
                requestLocation();
            }

            @Override
            public void onError(String error) {
                getPresenter().syncData(0, 0);
            }
        });
    }

    /**
     * The location is stored in the account manager first, so every distance shown later is
     * measured from it. Without a known location the data is synced from 0,0.
     */
    private void requestLocation() {
        locationManager.requestLastKnownLocation(new SFLocationCallback() {
            @Override
            public void getLocationSuccess(double latitude, double longitude) {
                SFAccountManager.getInstance().updateUserLocation(latitude, longitude);
                getPresenter().syncData(latitude, longitude);
            }

            @Override
            public void onError() {
                getPresenter().syncData(0, 0);
            }
        });
    }

    /**
     * The permission answer reaches the location manager only through this call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        locationManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void startCustomLoading() {
        splashLoader.startAnimation();
        // startAnimation requests no redraw itself.
        splashLoader.invalidate();
    }

    @Override
    public void stopCustomLoading() {
        splashLoader.stopAnimation();
    }

    /**
     * A stored session with a user id opens the menu, otherwise the home screen.
     */
    @Override
    public void goToMainPage() {
        SFSession session = SFSessionUtils.getSession(this);

        Intent intent;
        if (!session.getUserId().equalsIgnoreCase("")) {
            intent = new Intent(this, EDSMenuActivity.class);
        } else {
            intent = new Intent(this, EDSHomeActivity.class);
        }
        this.startActivity(intent);
        this.finish();
    }
}

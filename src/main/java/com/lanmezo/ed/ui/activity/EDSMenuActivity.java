/*
 * Hosts the main signed-in screen: a navigation drawer whose entries each swap one fragment into
 * the content container and set the toolbar title to match. Setup builds the drawer toggle and
 * shows the card fragment by default. It then shows any pending in-app message in
 * EDSMessageActivity, clearing the stored flag once that screen is started. The activity has no
 * presenter; its state lives in the views, the fragment manager and the session flag.
 */
package com.lanmezo.ed.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;
import com.lanmezo.ed.ui.fragment.EDSAccountFragment;
import com.lanmezo.ed.ui.fragment.EDSContactUsFragment;
import com.lanmezo.ed.ui.fragment.EDSLocationFragment;
import com.lanmezo.ed.ui.fragment.EDSMenuCardFragment;
import com.lanmezo.ed.ui.fragment.EDSWebFragment;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFMessageDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

public class EDSMenuActivity extends BaseActivity {

    @BindView(R.id.frameLayout)
    LinearLayout frameLayout;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; every handler here works directly on the views and fragment
        // manager.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_menu;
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
        setSupportActionBar(toolbar);
        this.setupLoader();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        this.initNavegationMenu();
        // onCard is called directly so the card fragment is the default content on both a fresh
        // start and a restore.
        this.onCard();

        boolean isMessageAvailable = SFSessionUtils.getInAppMessage(this);

        // The flag is cleared only when a message was found and its screen started. If the DAO
        // returns null the flag stays set, and the check repeats on the next setup.
        if (isMessageAvailable) {
            SFMessageDAO messageDAO     = new SFMessageDAO(this);
            SFInAppMessage inAppMessage = messageDAO.getInAppMessage();

            if (inAppMessage != null) {
                Bundle extrasMessage = new Bundle();
                // The message travels as a Serializable extra under
                // EDSMessageActivity.ARG_MESSAGE, the key that activity reads back.
                extrasMessage.putSerializable(EDSMessageActivity.ARG_MESSAGE, inAppMessage);
                Intent intentMessage = new Intent(this, EDSMessageActivity.class);
                intentMessage.putExtras(extrasMessage);
                this.startActivity(intentMessage);

                SFSessionUtils.setInAppMessage(this, false);
            }
        }
    }

    public void initNavegationMenu() {

        txtTitle.setText("SAMPLE CLUB CARD");
        tvVersion.setText("Version 3.0.16");
        // The toggle links the toolbar's home button to the drawer; its overrides add nothing
        // beyond the default open and close handling.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.addDrawerListener(mDrawerToggle);
        // syncState sets the toggle icon to match the drawer's current open or closed state, so
        // the icon does not start out of step.
        mDrawerToggle.syncState();

    }

    @OnClick(R.id.llCard)
    public void onCard() {
        txtTitle.setText("SAMPLE CLUB CARD");
        EDSMenuCardFragment cardFragment = new EDSMenuCardFragment();
        FragmentManager ft = getSupportFragmentManager();
        // replace removes whatever fragment is in the content container, so only one section shows
        // at a time. commitAllowingStateLoss lets the swap go through even after state has been
        // saved, though such a swap may be lost if the activity is later restored.
        ft.beginTransaction().replace(R.id.content, cardFragment).commitAllowingStateLoss();
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.llLocation)
    public void onLocation() {
        txtTitle.setText("LOCATIONS");
        EDSLocationFragment dinerFragment = new EDSLocationFragment();
        FragmentManager ft = getSupportFragmentManager();
        ft.beginTransaction().replace(R.id.content, dinerFragment).commitAllowingStateLoss();
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.llMenu)
    public void onMenu() {
        txtTitle.setText("OUR FOOD");
        EDSWebFragment webFragment = new EDSWebFragment();
        // The web section receives its page address through setUrl before the fragment is
        // committed.
        webFragment.setUrl("https://restaurant.example/menus/main-menu");
        FragmentManager ft = getSupportFragmentManager();
        ft.beginTransaction().replace(R.id.content, webFragment).commitAllowingStateLoss();
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.llProfile)
    public void onProfile() {
        txtTitle.setText("PROFILE");
        EDSAccountFragment accountFragment = new EDSAccountFragment();
        FragmentManager ft = getSupportFragmentManager();
        ft.beginTransaction().replace(R.id.content, accountFragment).commitAllowingStateLoss();
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.llContact)
    public void onContact() {
        txtTitle.setText("CONTACT US");
        EDSContactUsFragment contactFragment = new EDSContactUsFragment();
        FragmentManager ft = getSupportFragmentManager();
        ft.beginTransaction().replace(R.id.content, contactFragment).commitAllowingStateLoss();
        drawerLayout.closeDrawers();
    }

    @OnClick(R.id.llWork)
    public void onWork() {
        // Unlike the other entries, this opens a separate activity and leaves the current fragment
        // and title unchanged.
        drawerLayout.closeDrawers();
        Intent intentTutorial = new Intent(this, EDSTutorialActivity.class);
        this.startActivity(intentTutorial);
    }

    @OnClick(R.id.llTerm)
    public void onTerm() {
        txtTitle.setText("OUR TERMS");

        EDSWebFragment webFragment = new EDSWebFragment();
        // Terms reuse the web fragment with a different address, following the same pattern as
        // onMenu.
        webFragment.setUrl("https://loyalty.example/webpages/terms/terms.html");
        FragmentManager ft = getSupportFragmentManager();
        ft.beginTransaction().replace(R.id.content, webFragment).commitAllowingStateLoss();

        drawerLayout.closeDrawers();
    }
}

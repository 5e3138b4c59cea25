/*
 * Home screen that works as a menu of four tiles. The club tile opens EDSClubActivity and the
 * diner tile opens EDSDinerActivity. The food and news tiles open EDSWebActivity with a fixed
 * title and a fixed web address. It binds no fields, so setupView and onRestoreView are empty and
 * all behaviour lives in the click handlers.
 */
package com.lanmezo.ed.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseActivity;
import com.lanmezo.ed.common.BasePresenter;

public class EDSHomeActivity extends BaseActivity {
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void setupView() {

    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.frmClub)
    public void onClub() {
        Intent intentClub = new Intent(this, EDSClubActivity.class);
        startActivity(intentClub);
    }

    @OnClick(R.id.frmDiner)
    public void onDiner() {
        Intent intentDiner = new Intent(this, EDSDinerActivity.class);
        startActivity(intentDiner);
    }

    @OnClick(R.id.frmFood)
    public void onFood() {
        // Uses the same title and url extra keys that the delivery screen passes to
        // EDSWebActivity.
        Intent intentFood = new Intent(this, EDSWebActivity.class);
        intentFood.putExtra("title", "Our Food");
        intentFood.putExtra("url", "https://restaurant.example/menus/main-menu");
        startActivity(intentFood);
    }

    @OnClick(R.id.frmNews)
    public void onNews() {
        Intent intentNews = new Intent(this, EDSWebActivity.class);
        intentNews.putExtra("title", "News & Updates");
        intentNews.putExtra("url", "https://loyalty.example/news/index.php?type=news&bid=250");
        startActivity(intentNews);
    }


}

package com.lanmezo.ed.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.common.BaseFragment;
import com.lanmezo.ed.common.BasePresenter;

/**
 * Shows one web page inside the app. setUrl must be called before the fragment is committed.
 */
public class EDSWebFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_web;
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

    /**
     * Links open in the same view instead of an outside browser.
     */
    private void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}

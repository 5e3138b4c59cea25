/*
 * Puts the WebView from the fragment's view into its webView field, which initData() configures
 * and loads. unbind() nulls the field and the target, and a second call throws.
 */
package com.lanmezo.ed.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;

/**
 * Binds the fragment's web view; unbind() releases it.
 */
public class EDSWebFragment_ViewBinding implements Unbinder {
  private EDSWebFragment target;

  @UiThread
  public EDSWebFragment_ViewBinding(EDSWebFragment target, View source) {
    this.target = target;

    // Throws if the layout has no webView or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

/*
 * Looks up the splash loader in the activity's view tree when the activity is bound and writes it
 * into the activity's splashLoader field. unbind() empties that field and the binding's link to
 * the activity, so each binding can be undone once.
 */
package com.lanmezo.ed.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.view.EDSLoaderView;

/**
 * Binds the splash loader view; unbind() releases it.
 */
public class EDSSplashActivity_ViewBinding implements Unbinder {
  private EDSSplashActivity target;

  /**
   * This form searches the whole window, so the activity's content view must already be set when
   * it runs.
   */
  @UiThread
  public EDSSplashActivity_ViewBinding(EDSSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSSplashActivity_ViewBinding(EDSSplashActivity target, View source) {
    this.target = target;

    target.splashLoader = Utils.findRequiredViewAsType(source, R.id.splashLoader, "field 'splashLoader'", EDSLoaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSSplashActivity target = this.target;
    // A second unbind() finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashLoader = null;
  }
}

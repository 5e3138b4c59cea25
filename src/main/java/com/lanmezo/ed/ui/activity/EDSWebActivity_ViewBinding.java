/*
 * Finds the toolbar and the title text view in the activity's window and stores them in the
 * activity's fields, where initView() uses them. unbind() nulls both fields and the target, and a
 * second call throws.
 */
package com.lanmezo.ed.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;

/**
 * Binds the toolbar and its title; unbind() releases them.
 */
public class EDSWebActivity_ViewBinding implements Unbinder {
  private EDSWebActivity target;

  @UiThread
  public EDSWebActivity_ViewBinding(EDSWebActivity target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSWebActivity_ViewBinding(EDSWebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
  }
}

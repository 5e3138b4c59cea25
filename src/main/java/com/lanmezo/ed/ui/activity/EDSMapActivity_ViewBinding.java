/*
 * Links the map activity's toolbar, title and address fields to views under a root, the window
 * decor view by default, and clears all three in unbind().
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
 * Binds the toolbar, its title and the address line; unbind() releases them.
 */
public class EDSMapActivity_ViewBinding implements Unbinder {
  private EDSMapActivity target;

  @UiThread
  public EDSMapActivity_ViewBinding(EDSMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSMapActivity_ViewBinding(EDSMapActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or wrong view type throws, with the quoted field name
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtMapAddress = Utils.findRequiredViewAsType(source, R.id.txtMapAddress, "field 'txtMapAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSMapActivity target = this.target;
    // A second unbind() finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.txtMapAddress = null;
  }
}

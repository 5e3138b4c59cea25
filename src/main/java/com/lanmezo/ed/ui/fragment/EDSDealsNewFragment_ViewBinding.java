/*
 * Takes the recyclerView from the fragment's view and stores it in the fragment's field at bind
 * time; unbind() nulls it. The caller must pass the fragment's own inflated view as source, since
 * only this two-argument form exists.
 */
package com.lanmezo.ed.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;

/**
 * Binds the banner list.
 */
public class EDSDealsNewFragment_ViewBinding implements Unbinder {
  private EDSDealsNewFragment target;

  @UiThread
  public EDSDealsNewFragment_ViewBinding(EDSDealsNewFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSDealsNewFragment target = this.target;
    // A second unbind() throws. The target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

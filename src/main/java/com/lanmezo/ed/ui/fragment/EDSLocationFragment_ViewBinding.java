/*
 * Puts the rvLocations list from the fragment's view into the fragment's field when bound, where
 * initData() fills it. unbind() nulls the field and the target, and a second call throws.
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
 * Binds the locations list; unbind() releases it.
 */
public class EDSLocationFragment_ViewBinding implements Unbinder {
  private EDSLocationFragment target;

  @UiThread
  public EDSLocationFragment_ViewBinding(EDSLocationFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rvLocations or the view is not a RecyclerView.
    target.rvLocations = Utils.findRequiredViewAsType(source, R.id.rvLocations, "field 'rvLocations'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLocations = null;
  }
}

/*
 * Links EDSCreditFragment's four view fields to views found by id in the inflated layout, and
 * clears them again. The constructor fills each field and fails if a view is missing or has the
 * wrong type, while unbind nulls the fields and may succeed only once.
 */
package com.lanmezo.ed.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;

public class EDSCreditFragment_ViewBinding implements Unbinder {
  private EDSCreditFragment target;

  @UiThread
  public EDSCreditFragment_ViewBinding(EDSCreditFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is absent or of
    // another class.
    target.tvCreditBalance = Utils.findRequiredViewAsType(source, R.id.tv_credit_balance, "field 'tvCreditBalance'", TextView.class);
    target.tvMembershipId = Utils.findRequiredViewAsType(source, R.id.tv_membership_id, "field 'tvMembershipId'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_carousel, "field 'viewPager'", ViewPager.class);
    target.tlCircleIndicator = Utils.findRequiredViewAsType(source, R.id.tl_circle_indicator, "field 'tlCircleIndicator'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSCreditFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditBalance = null;
    target.tvMembershipId = null;
    target.viewPager = null;
    target.tlCircleIndicator = null;
  }
}

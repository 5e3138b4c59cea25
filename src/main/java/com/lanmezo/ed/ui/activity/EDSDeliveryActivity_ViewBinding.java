/*
 * Wires EDSDeliveryActivity's two order buttons and its close button. Each button is found by id,
 * the two order buttons are also stored in the activity's fields, and each click is forwarded to
 * its handler. All three views are kept so that unbind can detach their listeners after it clears
 * the target.
 */
package com.lanmezo.ed.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;

public class EDSDeliveryActivity_ViewBinding implements Unbinder {
  private EDSDeliveryActivity target;

  private View view2131296311;

  private View view2131296312;

  private View view2131296304;

  @UiThread
  public EDSDeliveryActivity_ViewBinding(EDSDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSDeliveryActivity_ViewBinding(final EDSDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method. castView then checks that the view is
    // a RelativeLayout and throws with the quoted description if it is not.
    view = Utils.findRequiredView(source, R.id.btnOrderDeliveroo, "field 'btnOrderDeliveroo' and method 'onOrderDeliveroo'");
    target.btnOrderDeliveroo = Utils.castView(view, R.id.btnOrderDeliveroo, "field 'btnOrderDeliveroo'", RelativeLayout.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderDeliveroo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrderUberEats, "field 'btnOrderUberEats' and method 'onOrderUberEats'");
    target.btnOrderUberEats = Utils.castView(view, R.id.btnOrderUberEats, "field 'btnOrderUberEats'", RelativeLayout.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderUberEats();
      }
    });
    // btnClose has only a click binding, so no field on the activity is set for it.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClose'");
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSDeliveryActivity target = this.target;
    // Unbind is single-use: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrderDeliveroo = null;
    target.btnOrderUberEats = null;

    // Each kept view has its listener removed, so it no longer reaches the activity through the
    // captured target.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}

/*
 * Wires EDSDetailDinerFragment to its layout and later undoes it. The constructor looks up eight
 * display views by id, stores the call and delivery rows in fields and gives them click listeners,
 * and gives the menu and map rows listeners only. Each listener forwards to the matching fragment
 * method through DebouncingOnClickListener, which ignores rapid repeat clicks. unbind nulls the
 * ten fields, detaches all four listeners and throws if called twice.
 */
package com.lanmezo.ed.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.view.EDSTextView;

public class EDSDetailDinerFragment_ViewBinding implements Unbinder {
  private EDSDetailDinerFragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners later.
   */
  private View viewLlCall;

  private View viewLlDelivery;

  private View viewLlMenu;

  private View viewLlMap;

  @UiThread
  public EDSDetailDinerFragment_ViewBinding(final EDSDetailDinerFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: one lookup serves both the field and the listener.
    View view;
    target.imgDinerDetailPhoto = Utils.findRequiredViewAsType(source, R.id.imgDinerDetailPhoto, "field 'imgDinerDetailPhoto'", ImageView.class);
    target.txtDinerDetailDescription = Utils.findRequiredViewAsType(source, R.id.txtDinerDetailDescription, "field 'txtDinerDetailDescription'", EDSTextView.class);
    target.txtDinerDetailDays = Utils.findRequiredViewAsType(source, R.id.txtDinerDetailDays, "field 'txtDinerDetailDays'", EDSTextView.class);
    target.txtDinerDetailHours = Utils.findRequiredViewAsType(source, R.id.txtDinerDetailHours, "field 'txtDinerDetailHours'", EDSTextView.class);
    target.llDinerDetailBreakfastHours = Utils.findRequiredViewAsType(source, R.id.llDinerDetailBreakfastHours, "field 'llDinerDetailBreakfastHours'", LinearLayout.class);
    target.txtDinerDetailBreakfastHours = Utils.findRequiredViewAsType(source, R.id.txtDinerDetailBreakfastHours, "field 'txtDinerDetailBreakfastHours'", EDSTextView.class);
    target.txtDinerDetailDistance = Utils.findRequiredViewAsType(source, R.id.txtDinerDetailDistance, "field 'txtDinerDetailDistance'", EDSTextView.class);
    target.txtDinerDetailAddress = Utils.findRequiredViewAsType(source, R.id.txtDinerDetailAddress, "field 'txtDinerDetailAddress'", EDSTextView.class);
    // The description names both the field and the method, so an error says which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.llCall, "field 'llCall' and method 'onCall'");
    // Casts the view found above to LinearLayout for the field, failing if it is some other type.
    target.llCall = Utils.castView(view, R.id.llCall, "field 'llCall'", LinearLayout.class);
    viewLlCall = view;
    // The listener holds the final target, so a tap calls the fragment's onCall until the listener
    // is detached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.llDelivery, "field 'llDelivery' and method 'onDelivery'");
    target.llDelivery = Utils.castView(view, R.id.llDelivery, "field 'llDelivery'", LinearLayout.class);
    viewLlDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelivery();
      }
    });
    // The menu row has no field in the fragment, so only its view is kept here for the listener.
    view = Utils.findRequiredView(source, R.id.llMenu, "method 'onMenu'");
    viewLlMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu();
      }
    });
    // Like the menu row, the map row is bound only for its click.
    view = Utils.findRequiredView(source, R.id.llMap, "method 'onMap'");
    viewLlMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSDetailDinerFragment target = this.target;
    // Bindings can be cleared once; target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDinerDetailPhoto = null;
    target.txtDinerDetailDescription = null;
    target.txtDinerDetailDays = null;
    target.txtDinerDetailHours = null;
    target.llDinerDetailBreakfastHours = null;
    target.txtDinerDetailBreakfastHours = null;
    target.txtDinerDetailDistance = null;
    target.txtDinerDetailAddress = null;
    // The row fields are nulled with the rest, but their listeners are removed below through the
    // stored views.
    target.llCall = null;
    target.llDelivery = null;

    // Detaching the listener drops the view's link to the fragment through the anonymous class.
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
    viewLlDelivery.setOnClickListener(null);
    viewLlDelivery = null;
    viewLlMenu.setOnClickListener(null);
    viewLlMenu = null;
    viewLlMap.setOnClickListener(null);
    viewLlMap = null;
  }
}

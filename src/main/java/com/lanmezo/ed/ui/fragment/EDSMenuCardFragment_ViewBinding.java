/*
 * Wires btnCardUpdate to onUpdateCredit() and btnCardMyId to onMyId() on the fragment, each
 * through a debouncing click listener. unbind() clears the target, then removes each listener and
 * drops each button, and a second call throws.
 */
package com.lanmezo.ed.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;

/**
 * Binds the card's two buttons; the fragment has no bound view fields.
 */
public class EDSMenuCardFragment_ViewBinding implements Unbinder {
  private EDSMenuCardFragment target;

  /**
   * The button views are kept only so unbind() can remove their listeners.
   */
  private View updateButton;
  private View myIdButton;

  @UiThread
  public EDSMenuCardFragment_ViewBinding(final EDSMenuCardFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btnCardUpdate, naming onUpdateCredit in the message.
    view = Utils.findRequiredView(source, R.id.btnCardUpdate, "method 'onUpdateCredit'");
    updateButton = view;
    // Quick repeated taps are ignored after the first, so a double tap starts one credit refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateCredit();
      }
    });
    // The same local is reused for the second button, whose view is stored separately before it is
    // overwritten again.
    view = Utils.findRequiredView(source, R.id.btnCardMyId, "method 'onMyId'");
    myIdButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyId();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each listener holds the fragment, so taking them off lets the fragment be released even if
    // the buttons live on.
    updateButton.setOnClickListener(null);
    updateButton = null;
    myIdButton.setOnClickListener(null);
    myIdButton = null;
  }
}

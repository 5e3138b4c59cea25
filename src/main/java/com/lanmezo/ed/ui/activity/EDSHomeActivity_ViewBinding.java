/*
 * Sends clicks on the four home tiles to EDSHomeActivity's onClub, onDiner, onFood and onNews, and
 * keeps each tile so that unbind can detach it. No fields are injected, so unbind clears only the
 * target and the listeners.
 */
package com.lanmezo.ed.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;

public class EDSHomeActivity_ViewBinding implements Unbinder {
  private EDSHomeActivity target;

  private View view2131296384;

  private View view2131296385;

  private View view2131296386;

  private View view2131296387;

  @UiThread
  public EDSHomeActivity_ViewBinding(EDSHomeActivity target) {
    // Without an explicit root, the search starts from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSHomeActivity_ViewBinding(final EDSHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing tile id throws at binding time, with the quoted method name in the message.
    view = Utils.findRequiredView(source, R.id.frmClub, "method 'onClub'");
    view2131296384 = view;
    // The debouncing listener ignores clicks that arrive too close together, so rapid taps do not
    // call the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClub();
      }
    });
    view = Utils.findRequiredView(source, R.id.frmDiner, "method 'onDiner'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiner();
      }
    });
    view = Utils.findRequiredView(source, R.id.frmFood, "method 'onFood'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFood();
      }
    });
    view = Utils.findRequiredView(source, R.id.frmNews, "method 'onNews'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNews();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Single-use: after the first call, target is null and any further unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // The listeners capture the activity, so removing them stops the tiles from holding references
    // back to it.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}

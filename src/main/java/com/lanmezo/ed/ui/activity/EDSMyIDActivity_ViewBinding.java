/*
 * Connects EDSMyIDActivity's two text fields and its close handler to the layout, and clears them
 * again in unbind. The close view is kept in a field so its listener can be removed.
 */
package com.lanmezo.ed.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.view.EDSTextView;

public class EDSMyIDActivity_ViewBinding implements Unbinder {
  private EDSMyIDActivity target;

  private View view2131296541;

  @UiThread
  public EDSMyIDActivity_ViewBinding(EDSMyIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSMyIDActivity_ViewBinding(final EDSMyIDActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately, naming the field, if its view is missing or of another type.
    target.txtShowCashier = Utils.findRequiredViewAsType(source, R.id.txtShowCashier, "field 'txtShowCashier'", TextView.class);
    target.txtUserId = Utils.findRequiredViewAsType(source, R.id.txtUserId, "field 'txtUserId'", EDSTextView.class);
    view = Utils.findRequiredView(source, R.id.txtClose, "method 'onClose'");
    view2131296541 = view;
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
    EDSMyIDActivity target = this.target;
    // Nulling the target first makes a repeated unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShowCashier = null;
    target.txtUserId = null;

    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}

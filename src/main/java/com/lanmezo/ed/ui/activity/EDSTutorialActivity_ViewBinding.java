/*
 * Wires the tutorial's close button to the activity's onClose() and keeps the button, so unbind()
 * can take that listener off again. unbind() clears the target first, so a second call throws.
 */
package com.lanmezo.ed.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;

/**
 * Binds the close button; the activity has no bound view fields.
 */
public class EDSTutorialActivity_ViewBinding implements Unbinder {
  private EDSTutorialActivity target;

  private View closeButton;

  @UiThread
  public EDSTutorialActivity_ViewBinding(EDSTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSTutorialActivity_ViewBinding(final EDSTutorialActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btnTutorialClose, naming onClose in the message.
    view = Utils.findRequiredView(source, R.id.btnTutorialClose, "method 'onClose'");
    closeButton = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // calls onClose once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // The listener holds the activity, so removing it lets the activity go even if the button is
    // still referenced.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}

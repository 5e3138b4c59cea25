/*
 * Attaches the recovery activity's toolbar, title and email field, and routes taps on the send
 * button to onSend. unbind() nulls the three fields, then removes the button's listener and drops
 * the button reference, so the view tree no longer holds the activity.
 */
package com.lanmezo.ed.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.view.EDSEditText;

/**
 * Binds the email field and the send button; unbind() releases them.
 */
public class EDSRecoveryPasswordActivity_ViewBinding implements Unbinder {
  private EDSRecoveryPasswordActivity target;

  private View sendButton;

  @UiThread
  public EDSRecoveryPasswordActivity_ViewBinding(EDSRecoveryPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSRecoveryPasswordActivity_ViewBinding(final EDSRecoveryPasswordActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required: an absent id or wrong type throws, naming the field or method in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.edtRecoveryEmail = Utils.findRequiredViewAsType(source, R.id.edtRecoveryEmail, "field 'edtRecoveryEmail'", EDSEditText.class);
    view = Utils.findRequiredView(source, R.id.btnRecoverySend, "method 'onSend'");
    sendButton = view;
    // Debouncing keeps a quick double tap from calling onSend, and so sendEmail, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSRecoveryPasswordActivity target = this.target;
    // Unbinding twice throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.edtRecoveryEmail = null;

    // Removing the listener lets the button drop its reference to the activity captured by the
    // anonymous class.
    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}

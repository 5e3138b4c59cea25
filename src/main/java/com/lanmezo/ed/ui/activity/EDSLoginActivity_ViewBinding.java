/*
 * Connects EDSLoginActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that in unbind. The constructor looks up four views and two click targets, keeping each
 * click target in a field so unbind can detach its listener. unbind may run once, after which the
 * activity's view fields are null.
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

import com.onesignal.R;
import com.lanmezo.ed.ui.view.EDSEditText;

public class EDSLoginActivity_ViewBinding implements Unbinder {
  private EDSLoginActivity target;

  private View view2131296308;

  private View view2131296461;

  @UiThread
  public EDSLoginActivity_ViewBinding(EDSLoginActivity target) {
    // With only the activity given, lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSLoginActivity_ViewBinding(final EDSLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with a message naming the field if the view is missing or of
    // another type, rather than leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, com.lanmezo.ed.android.R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.edtLoginEmail = Utils.findRequiredViewAsType(source, com.lanmezo.ed.android.R.id.edtLoginEmail, "field 'edtLoginEmail'", EDSEditText.class);
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, com.lanmezo.ed.android.R.id.edtLoginPassword, "field 'edtLoginPassword'", EDSEditText.class);
    view = Utils.findRequiredView(source, com.lanmezo.ed.android.R.id.btnLogin, "method 'onLogin'");
    view2131296308 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, com.lanmezo.ed.android.R.id.recover, "method 'onRecovery'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecovery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSLoginActivity target = this.target;
    // The target is taken and nulled before anything else, so a second unbind throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.edtLoginEmail = null;
    target.edtLoginPassword = null;

    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}

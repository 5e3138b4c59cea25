/*
 * Binds the three password fields of EDSChangePasswordFragment from the inflated layout and
 * forwards taps on the change-password button to onChangePassword. unbind clears those fields and
 * the button listener, and a second call throws.
 */
package com.lanmezo.ed.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.view.EDSEditText;

public class EDSChangePasswordFragment_ViewBinding implements Unbinder {
  private EDSChangePasswordFragment target;

  /**
   * Kept only so that unbind can detach the button's listener.
   */
  private View changePasswordButton;

  @UiThread
  public EDSChangePasswordFragment_ViewBinding(final EDSChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.txtCurrentPass = Utils.findRequiredViewAsType(source, R.id.txtCurrentPass, "field 'txtCurrentPass'", EDSEditText.class);
    target.txtNewPass = Utils.findRequiredViewAsType(source, R.id.txtNewPass, "field 'txtNewPass'", EDSEditText.class);
    target.txtConfirmPass = Utils.findRequiredViewAsType(source, R.id.txtConfirmPass, "field 'txtConfirmPass'", EDSEditText.class);
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onChangePassword'");
    changePasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSChangePasswordFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCurrentPass = null;
    target.txtNewPass = null;
    target.txtConfirmPass = null;

    changePasswordButton.setOnClickListener(null);
    changePasswordButton = null;
  }
}

/*
 * Attaches all eight of the sign-up activity's view fields and wires three click targets, the
 * birthday field, the sign-up button and the card link, to onBirthday, onSignup and onCardSignup.
 * The constructor resolves every view under one root, the window decor view by default. unbind()
 * reverses it: fields go to null first, then each listener is removed and its view reference
 * dropped.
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
import com.lanmezo.ed.ui.view.SpinnerView;

/**
 * Binds the sign-up fields and its three click handlers; unbind() releases them.
 */
public class EDSSignUpActivity_ViewBinding implements Unbinder {
  private EDSSignUpActivity target;

  /**
   * The clicked views are kept only so unbind() can remove their listeners.
   */
  private View birthdayField;
  private View signupButton;
  private View cardLink;

  @UiThread
  public EDSSignUpActivity_ViewBinding(EDSSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSSignUpActivity_ViewBinding(final EDSSignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view type differs, naming the field
    // or method in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.edtSignupFirstName = Utils.findRequiredViewAsType(source, R.id.edtSignupFirstName, "field 'edtSignupFirstName'", EDSEditText.class);
    target.edtSignupLastName = Utils.findRequiredViewAsType(source, R.id.edtSignupLastName, "field 'edtSignupLastName'", EDSEditText.class);
    target.edtSignupEmail = Utils.findRequiredViewAsType(source, R.id.edtSignupEmail, "field 'edtSignupEmail'", EDSEditText.class);
    target.edtSignupPassword = Utils.findRequiredViewAsType(source, R.id.edtSignupPassword, "field 'edtSignupPassword'", EDSEditText.class);
    // The birthday view is both a field and a click target, so it is found once untyped for the
    // listener and then cast for the field. castView throws if it is not an EDSEditText.
    view = Utils.findRequiredView(source, R.id.edtSignupBirthday, "field 'edtSignupBirthday' and method 'onBirthday'");
    target.edtSignupBirthday = Utils.castView(view, R.id.edtSignupBirthday, "field 'edtSignupBirthday'", EDSEditText.class);
    birthdayField = view;
    // Debounced, so a fast double tap opens a single date picker instead of two stacked dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthday();
      }
    });
    // The spinner is checked only against the raw SpinnerView class, and its element type is not
    // verified here.
    target.spnSignupSector = Utils.findRequiredViewAsType(source, R.id.spnSignupSector, "field 'spnSignupSector'", SpinnerView.class);
    view = Utils.findRequiredView(source, R.id.btnSignup, "method 'onSignup'");
    signupButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignup();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSignupCard, "method 'onCardSignup'");
    cardLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardSignup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSSignUpActivity target = this.target;
    // A second unbind() throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.edtSignupFirstName = null;
    target.edtSignupLastName = null;
    target.edtSignupEmail = null;
    target.edtSignupPassword = null;
    target.edtSignupBirthday = null;
    target.spnSignupSector = null;

    // Removing each listener breaks the link from the view to the activity held by its anonymous
    // class.
    birthdayField.setOnClickListener(null);
    birthdayField = null;
    signupButton.setOnClickListener(null);
    signupButton = null;
    cardLink.setOnClickListener(null);
    cardLink = null;
  }
}

/*
 * Connects EDSAccountFragment to its inflated layout. The constructor finds the four profile
 * fields and three buttons in the source view, stores the fields in the fragment and the buttons
 * here, and routes each button's clicks to the matching fragment method. unbind clears the
 * fragment's fields and removes the listeners. Calling it a second time throws.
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

public class EDSAccountFragment_ViewBinding implements Unbinder {
  private EDSAccountFragment target;

  /**
   * The button views are kept here only so that unbind can detach their listeners.
   */
  private View saveButton;
  private View changePasswordButton;
  private View logOutButton;

  @UiThread
  public EDSAccountFragment_ViewBinding(final EDSAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not an
    // EDSEditText. The quoted text names the member in that error.
    target.edtProfileFirstName = Utils.findRequiredViewAsType(source, R.id.edtProfileFirstName, "field 'edtProfileFirstName'", EDSEditText.class);
    target.edtProfileLastName = Utils.findRequiredViewAsType(source, R.id.edtProfileLastName, "field 'edtProfileLastName'", EDSEditText.class);
    target.edtProfileBirthday = Utils.findRequiredViewAsType(source, R.id.edtProfileBirthday, "field 'edtProfileBirthday'", EDSEditText.class);
    target.edtProfileEmail = Utils.findRequiredViewAsType(source, R.id.edtProfileEmail, "field 'edtProfileEmail'", EDSEditText.class);
    view = Utils.findRequiredView(source, R.id.btnProfileSave, "method 'onSaveClick'");
    saveButton = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before the previous
    // click has been handled, so a quick double tap on Save runs onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onChangePassword'");
    changePasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProfileLogOut, "method 'onLogOut'");
    logOutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSAccountFragment target = this.target;
    // target doubles as the bound flag, because it is null only after unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtProfileFirstName = null;
    target.edtProfileLastName = null;
    target.edtProfileBirthday = null;
    target.edtProfileEmail = null;

    // The listeners are removed before the references are dropped, so the anonymous listeners no
    // longer hold the fragment.
    saveButton.setOnClickListener(null);
    saveButton = null;
    changePasswordButton.setOnClickListener(null);
    changePasswordButton = null;
    logOutButton.setOnClickListener(null);
    logOutButton = null;
  }
}

/*
 * Attaches the club activity's toolbar and title fields and wires two buttons to its onNew and
 * onLogin methods. The constructor finds every view under the given root, or under the window's
 * decor view for the one-argument form. unbind() clears the fields first and then removes both
 * click listeners, so no button keeps the activity reachable.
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

/**
 * Binds the club screen's toolbar and title, and its new-member and log-in clicks.
 */
public class EDSClubActivity_ViewBinding implements Unbinder {
  private EDSClubActivity target;

  /**
   * The button views are kept only so unbind() can remove their listeners.
   */
  private View newButton;
  private View loginButton;

  @UiThread
  public EDSClubActivity_ViewBinding(EDSClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSClubActivity_ViewBinding(final EDSClubActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field or
    // method name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNew, "method 'onNew'");
    newButton = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap calls onNew a single
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLogin'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSClubActivity target = this.target;
    // A second unbind() throws. The target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;

    newButton.setOnClickListener(null);
    newButton = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}

/*
 * Attaches EDSContactUsFragment to its inflated layout. It finds the three edit fields and the
 * send button, makes the two picker fields call onQueryClick and onLocationClick when tapped, and
 * routes the send button to onSendClick. unbind clears the fragment's fields and removes the three
 * listeners, and it may be called only once.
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

public class EDSContactUsFragment_ViewBinding implements Unbinder {
  private EDSContactUsFragment target;

  /**
   * The two picker fields are also kept here, because unbind still needs them to remove their
   * listeners after the fragment's own references are cleared.
   */
  private View txtContactUsAboutView;
  private View txtContactUsVisitView;
  private View sendButton;

  @UiThread
  public EDSContactUsFragment_ViewBinding(final EDSContactUsFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and its click handler. castView then checks that the
    // same view is an EDSEditText.
    view = Utils.findRequiredView(source, R.id.txtContactUsAbout, "field 'txtContactUsAbout' and method 'onQueryClick'");
    target.txtContactUsAbout = Utils.castView(view, R.id.txtContactUsAbout, "field 'txtContactUsAbout'", EDSEditText.class);
    txtContactUsAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtContactUsVisit, "field 'txtContactUsVisit' and method 'onLocationClick'");
    target.txtContactUsVisit = Utils.castView(view, R.id.txtContactUsVisit, "field 'txtContactUsVisit'", EDSEditText.class);
    txtContactUsVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    // The comment field has no click handler, so only the fragment's field is set.
    target.edtContactUsComment = Utils.findRequiredViewAsType(source, R.id.edtContactUsComment, "field 'edtContactUsComment'", EDSEditText.class);
    view = Utils.findRequiredView(source, R.id.btnContactUsSend, "method 'onSendClick'");
    sendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSContactUsFragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContactUsAbout = null;
    target.txtContactUsVisit = null;
    target.edtContactUsComment = null;

    // Removing the listeners releases the anonymous listeners' hold on the fragment.
    txtContactUsAboutView.setOnClickListener(null);
    txtContactUsAboutView = null;
    txtContactUsVisitView.setOnClickListener(null);
    txtContactUsVisitView = null;
    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}

/*
 * Connects EDSCardLoginActivity's injected fields to views under a root view and sends btnNext
 * clicks to onNext, then undoes both in unbind. The constructor looks up the toolbar, the title
 * and the six entry fields by id, and keeps the button so that unbind can detach its listener.
 * unbind works only once; after it, the target and the button reference are both cleared.
 */
package com.lanmezo.ed.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;

public class EDSCardLoginActivity_ViewBinding implements Unbinder {
  private EDSCardLoginActivity target;

  private View view2131296310;

  @UiThread
  public EDSCardLoginActivity_ViewBinding(EDSCardLoginActivity target) {
    // The activity-only form searches from the window's decor view, which covers the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSCardLoginActivity_ViewBinding(final EDSCardLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type, so a layout change shows up at binding time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.edtFirst = Utils.findRequiredViewAsType(source, R.id.edtFirst, "field 'edtFirst'", EditText.class);
    target.edtSecond = Utils.findRequiredViewAsType(source, R.id.edtSecond, "field 'edtSecond'", EditText.class);
    target.edtThird = Utils.findRequiredViewAsType(source, R.id.edtThird, "field 'edtThird'", EditText.class);
    target.edtFourth = Utils.findRequiredViewAsType(source, R.id.edtFourth, "field 'edtFourth'", EditText.class);
    target.edtFifth = Utils.findRequiredViewAsType(source, R.id.edtFifth, "field 'edtFifth'", EditText.class);
    target.edtSixt = Utils.findRequiredViewAsType(source, R.id.edtSixt, "field 'edtSixt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNext'");
    // Kept so that unbind can remove this button's click listener.
    view2131296310 = view;
    // The debouncing listener suppresses clicks that follow each other too quickly, so rapid taps
    // do not call onNext repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSCardLoginActivity target = this.target;
    // A second unbind finds target already null and throws. The target is read into a local and
    // cleared before the views, which makes this check catch every repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.edtFirst = null;
    target.edtSecond = null;
    target.edtThird = null;
    target.edtFourth = null;
    target.edtFifth = null;
    target.edtSixt = null;

    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}

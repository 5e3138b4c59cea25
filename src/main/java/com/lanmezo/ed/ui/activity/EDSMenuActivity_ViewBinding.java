/*
 * Connects EDSMenuActivity's five annotated view fields and seven drawer-entry click handlers to
 * the layout, and undoes that in unbind. Each click target is found once, kept in its own field,
 * and given a debouncing listener that calls the matching handler. unbind detaches every one of
 * those listeners and nulls the fields, so the views no longer hold the activity.
 */
package com.lanmezo.ed.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmezo.ed.android.R;

public class EDSMenuActivity_ViewBinding implements Unbinder {
  private EDSMenuActivity target;

  private View view2131296418;

  private View view2131296423;

  private View view2131296425;

  private View view2131296426;

  private View view2131296419;

  private View view2131296428;

  private View view2131296427;

  @UiThread
  public EDSMenuActivity_ViewBinding(EDSMenuActivity target) {
    // With only the activity given, lookups use its window decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EDSMenuActivity_ViewBinding(final EDSMenuActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately with a message naming the field when its view is
    // missing or of a different type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The same three steps repeat for all seven entries: look up the view, keep it in its field
    // for unbind, and attach a listener that forwards to one handler, here onCard.
    view = Utils.findRequiredView(source, R.id.llCard, "method 'onCard'");
    view2131296418 = view;
    // The debouncing listener drops quick repeat taps, so one tap on an entry runs its handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocation, "method 'onLocation'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMenu, "method 'onMenu'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.llProfile, "method 'onProfile'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.llContact, "method 'onContact'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.llWork, "method 'onWork'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTerm, "method 'onTerm'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EDSMenuActivity target = this.target;
    // The target is taken and nulled first, so a second call to unbind throws rather than touching
    // fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.drawerLayout = null;
    target.frameLayout = null;
    target.tvVersion = null;

    // Listeners are removed before the fields are dropped. Each anonymous listener holds the
    // activity, so leaving one on its view would keep the activity reachable through that view.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
  }
}

/*
 * Lifecycle hooks and a typed view accessor that screen presenters implement.
 */
package com.lanmezo.ed.common;

public abstract class BasePresenter {
    public abstract void onStart();
    public abstract void onStop();
    public abstract void onDestroy();
    public abstract IBaseView getBaseView();
}

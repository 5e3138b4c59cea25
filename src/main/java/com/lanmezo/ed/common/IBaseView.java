/*
 * Loading and error-dialog operations that presenters invoke on their screen.
 */
package com.lanmezo.ed.common;

public interface IBaseView {
    void startLoading();
    void stopLoading();
    void showErrorDialog(String title, String message);
}

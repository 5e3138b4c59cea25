/*
 * Receives the position of the row tapped in ListCustomDialog.
 */
package com.lanmezo.ed.ui.viewmodel;

public interface OnDialogNotificationList {
    void actionItemClick(int position);
}

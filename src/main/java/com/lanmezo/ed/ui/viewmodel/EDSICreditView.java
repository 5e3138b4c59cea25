/*
 * View contract adding a single update-completed notification to IBaseView.
 */
package com.lanmezo.ed.ui.viewmodel;

import com.lanmezo.ed.common.IBaseView;

public interface EDSICreditView extends IBaseView {
    void onUpdateCompleted();
}

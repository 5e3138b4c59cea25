/*
 * Row model pairing two section labels, a detail text and an optional complement with the click
 * listener the row should use. Values are set only through the constructors and read through
 * getters.
 */
package com.lanmezo.ed.domain;

import android.view.View;

public class EDSDetailDiner {

    String section;
    String sectionAux;
    String detail;
    String complement;
    /**
     * Stored as given. It may be null if the caller passes none.
     */
    View.OnClickListener listener;

    /**
     * Leaves complement null, so readers of getComplement must allow for that.
     */
    public EDSDetailDiner(String section, String sectionAux, String detail, View.OnClickListener listener) {
        this.section = section;
        this.sectionAux = sectionAux;
        this.detail = detail;
        this.listener = listener;
    }

    public EDSDetailDiner(String section, String sectionAux, String detail, String complement, View.OnClickListener listener) {
        this.section = section;
        this.sectionAux = sectionAux;
        this.detail = detail;
        this.complement = complement;
        this.listener = listener;
    }

    public String getSection() {
        return section;
    }

    public String getSectionAux() {
        return sectionAux;
    }

    public String getDetail() {
        return detail;
    }

    public String getComplement() {
        return complement;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

}

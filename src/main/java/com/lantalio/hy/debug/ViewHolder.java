package com.lantalio.hy.debug;

import android.view.View;
import android.widget.EditText;

final class ViewHolder {
    private ViewHolder() {
    }

    /**
     * The byte argument is ignored; it only delegates to the private constructor.
     */
    ViewHolder(byte marker) {
        this();
    }

    public EditText firstEdit = null;
    public EditText secondEdit = null;
    public View container = null;
    public int index;
}

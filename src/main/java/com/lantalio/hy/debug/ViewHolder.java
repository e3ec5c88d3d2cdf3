/*
 * Groups two text fields, their container view and an index for one entry; the views start null
 * and the index starts at zero.
 */
package com.lantalio.hy.debug;

import android.view.View;
import android.widget.EditText;

final class ViewHolder {
    ViewHolder() {
    }

    public EditText firstEdit = null;
    public EditText secondEdit = null;
    public View container = null;
    public int index;
}

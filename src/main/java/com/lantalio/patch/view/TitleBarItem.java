package com.lantalio.patch.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One item of a title bar; a text item shows its string centred.
 */
public class TitleBarItem extends TextView {
    public TitleBarItem(Context context) {
        super(context);
    }

    public void setTextTypeItem(int textResId) {
        setGravity(Gravity.CENTER);
        setText(textResId);
    }
}

/*
 * Callback through which showCustomDialog lets the caller put its own views into the dialog body.
 */
package com.lantalio.utils;

import android.view.ViewGroup;

public interface ContentFiller {

    void fillContent(ViewGroup container);
}

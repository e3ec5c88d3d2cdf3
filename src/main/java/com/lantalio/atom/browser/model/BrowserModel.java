/*
 * Holds only a TAG constant set to the class's simple name.
 */
package com.lantalio.atom.browser.model;

public class BrowserModel {

    public static final String TAG = BrowserModel.class.getSimpleName();
}

package com.lantalio.atom.browser.patch;

/**
 * chooser回调接口
 *
 */
public interface ChooserCallback {
}

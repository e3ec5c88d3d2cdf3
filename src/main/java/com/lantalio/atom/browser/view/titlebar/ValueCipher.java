package com.lantalio.atom.browser.view.titlebar;

/**
 * Marks title bars whose right button (Ids.browser_right) is the page's option menu, which
 * showOptionMenu and hideOptionMenu toggle.
 */
public interface ValueCipher {
}

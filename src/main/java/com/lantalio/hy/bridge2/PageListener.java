/*
 * Callbacks telling a listener about page load start, finish, title and errors.
 */
package com.lantalio.hy.bridge2;

/**
 * 页面通讯回调
 */
public interface PageListener {
    void onPageStarted();

    void onPageFinished(String url);

    void onTitleReceived(String title);

    void onReceivedError(String errorMessage);
}

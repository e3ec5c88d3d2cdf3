package com.lantalio.hy;

import android.view.View;

/**
 * Single-method source of a View. Implementations decide which View is returned.
 */
public interface ViewProvider {

    /**
     * 获取View
     * @return View
     */
    View getView();
}

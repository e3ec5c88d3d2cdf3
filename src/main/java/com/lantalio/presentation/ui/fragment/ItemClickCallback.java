/*
 * Callback a URL list row uses to hand its clicked view onward.
 */
package com.lantalio.presentation.ui.fragment;

import android.view.View;

interface ItemClickCallback {
    void onItemClick(View view);
}

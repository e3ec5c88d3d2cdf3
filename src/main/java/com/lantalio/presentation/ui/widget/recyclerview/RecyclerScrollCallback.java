package com.lantalio.presentation.ui.widget.recyclerview;

/**
 * Scroll events of a PtrRecyclerView's list.
 */
public interface RecyclerScrollCallback {
    void onScrollStateChanged(int newState);

    void onScrolled(int dy);
}

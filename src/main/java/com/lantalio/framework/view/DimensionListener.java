package com.lantalio.framework.view;

/**
 * Told a view's height after each layout; type says which view (1: header container, 2: footer
 * container).
 */
public interface DimensionListener {
    void onDimensionsChanged(int height, int type);
}

package com.lantalio.framework.view;

/**
 * Listener for the selection of a TabCornerHost item.
 */
public interface ScrollCallback {
}

package com.lantalio.presentation.ui.widget;

/**
 * Callback for a click or long click on an item of type T.
 */
public interface OrderItemEditListener<T> {
    void onItemLongClick(T t);

    void onItemClick(T t);
}

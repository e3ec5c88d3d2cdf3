/*
 * Callback that receives the adapter position of a tapped order row.
 */
package com.lantalio.presentation.ui.adapter;

public interface OrderItemListener {

    void onItemSelected(int position);
}

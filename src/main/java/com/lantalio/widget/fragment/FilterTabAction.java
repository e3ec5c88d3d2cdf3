package com.lantalio.widget.fragment;

/**
 * A filter tab that shows whether it is the selected one.
 */
public interface FilterTabAction {
    void setOnClickAction(boolean onClick);
}

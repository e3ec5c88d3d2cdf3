/*
 * Receives the start and end hour labels of a range.
 */
package com.lantalio.presentation.ui.widget.fragment;

public interface SeekBarCallback{
     void onTimeChanged(String fromTime,String endTime);
}

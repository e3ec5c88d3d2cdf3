/*
 * Shows an hour-range filter: a DoubleSeekBar over 25 stops for hours 0 to 24, labelled by
 * CalendarFormat.formatHour. FilterTimeListener writes its changes into mTvTimeSpace and passes
 * them to mCallBack, which is why both fields are package visible.
 */
package com.lantalio.presentation.ui.widget.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.data.bean.manager.SeekBarNode;
import com.lantalio.qua.R;
import com.lantalio.utils.CalendarFormat;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

import java.util.ArrayList;

public class FilterTimeItemView extends RelativeLayout {
    @InjectView(id = R.id.tvSecondaryTitle)
    private TextView mTitle;

    @InjectView(id = R.id.ctlTimeSeekBar)
    private DoubleSeekBar ctlTimeSeekBar;
    @InjectView(id = R.id.tvSecondaryLabel)
    private TextView tvSecondaryLabel;
    @InjectView(id = R.id.tvTimeSpace)
    TextView mTvTimeSpace;
    private final ArrayList<SeekBarNode> nodes;

    SeekBarCallback mCallBack;

    public FilterTimeItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_filter_time, this);
        ViewInjector.inject(this);
        int count = 24;
        nodes = new ArrayList<SeekBarNode>();
        for (int i = 0; i <= count; i++) {
            String showName = CalendarFormat.formatHour(i);
            nodes.add(new SeekBarNode(i, showName));
        }
        // Starts with the whole day selected.
        ctlTimeSeekBar.setValues(nodes, 0, nodes.size() - 1);
        ctlTimeSeekBar.setOnValueChangedlistener(new FilterTimeListener(this));
    }

    /**
     * Reads each hour from the first two characters, so "06:00" and "18:00" select stops 6 and 18.
     * The text set here is rewritten from the stop names on the next redraw.
     */
    public void setTimeRange(String startTime, String endTime) {
        mTvTimeSpace.setText(startTime + " - " + endTime);
        ctlTimeSeekBar.setValues(nodes, Integer.parseInt(startTime.substring(0, 2)),
                Integer.parseInt(endTime.substring(0, 2)));
    }

    public void setSeekBarListener(SeekBarCallback callBack) {
        this.mCallBack = callBack;
    }

    public void setTvSecondaryLabel(String text) {
        tvSecondaryLabel.setText(text);
    }


    public void setmTitle(String text) {
        mTitle.setText(text);
    }
}

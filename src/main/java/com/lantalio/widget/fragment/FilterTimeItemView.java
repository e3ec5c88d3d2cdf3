/*
 * A time-of-day filter row: a two-thumb seek bar over 25 hourly nodes from 00:00 to 24:00, a text
 * showing the chosen span, and a title and label. setVaild moves the thumbs to a given range and
 * updates the span text.
 */
package com.lantalio.widget.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.bean.manager.Filter;
import com.lantalio.bean.manager.SeekBarNode;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

import java.util.ArrayList;

public class FilterTimeItemView extends RelativeLayout {

    SeekBarCallback mCallBack;

    @ViewInject(id = R.id.tvTimeSpace)
    TextView mTvTimeSpace;

    @ViewInject(id = R.id.tvSecondaryTitle)
    private TextView mTitle;

    @ViewInject(id = R.id.ctlTimeSeekBar)
    private DoubleSeekBar ctlTimeSeekBar;

    @ViewInject(id = R.id.tvSecondaryLabel)
    private TextView tvSecondaryLabel;

    /**
     * Node i carries value i and the label HH:00, so a node's value equals its position.
     */
    private final ArrayList<SeekBarNode> nodes;

    private Filter fillter;

    public FilterTimeItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_filter_time, this);
        ViewInjector.inject(this);
        String time;
        nodes = new ArrayList<SeekBarNode>();
        for (int i = 0; i <= 24; i++) {
            // Pads single digits: 5 gives "05:00", while 13 gives "13:00".
            if (i < 10) {
                time = "0" + i + ":00";
            }
            else {
                time = i + ":00";
            }

            nodes.add(new SeekBarNode(i, time));
        }
        // Starts with the whole day selected, from node 0 to node 24.
        ctlTimeSeekBar.setValues(nodes, 0, nodes.size() - 1);
        ctlTimeSeekBar.setOnValueChangedlistener(new TimeSeekListener(this));
    }

    public void setVaild(String min, String max) {
        mTvTimeSpace.setText(min + " - " + max);
        // The hour comes from the first two characters: "06:00" parses to 6 and "22:30" to 22.
        // Strings shorter than two characters, or with a non-digit start, throw.
        ctlTimeSeekBar.setValues(nodes, Integer.parseInt(min.substring(0, 2)),
                Integer.parseInt(max.substring(0, 2)));
    }

    public void setSeekBarListener(SeekBarCallback mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setTvSecondaryLabel(String content) {
        tvSecondaryLabel.setText(content);
    }

    public void setmTitle(String content) {
        mTitle.setText(content);
    }

}

/*
 * Compound view that inflates a layout into this LinearLayout and sets one text field through
 * setData. Both constructors call initView, so descTx is ready before setData can run.
 */
package com.lantalio.patch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.patch.R;

public class QDescView extends LinearLayout {

    private TextView descTx;

    public QDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QDescView(Context context) {
        super(context);
        initView();
    }

    @SuppressLint("InlinedApi")
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        View descView = inflater.inflate(R.layout.pub_pat_q_desc_view, this);
        // The view is looked up on the inflated root, which is this view, because inflate attaches
        // the layout to it.
        descTx = (TextView) descView.findViewById(R.id.pub_pat_descTx);
    }

    public void setData(String desc) {
        descTx.setText(desc);
    }

}

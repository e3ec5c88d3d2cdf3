/*
 * Builds a full-screen dialog base that wires up an optional close icon with the id iv_close, lets
 * subclasses fill in content, then tints the icon and stretches the window. onActivityCreated runs
 * injection, close wiring, the setupContent hook and window setup in that order, so setupContent
 * always runs after the fragment's view exists.
 */
package com.lantalio.presentation.ui.widget.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lantalio.qua.R;
import com.lantalio.utils.ColorFilterUtils;
import com.lantalio.utils.inject.ViewInjector;

public abstract class BaseClosableDialog extends DialogFragment {
    private View closeView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewInjector.inject(this);
        // getView is null if onCreateView returned no view; the close icon is then skipped both
        // here and at tinting.
        closeView = getView() == null ? null : getView().findViewById(R.id.iv_close);
        if (closeView != null) {
            closeView.setOnClickListener(new CloseClickListener(this));
        }
        setupContent();
        if (closeView != null) {
            //tint color
            ColorFilterUtils.tintImageView((ImageView) closeView, getResources().getColor(R.color.inter_flight_bg_797979));
        }
        Window window = getDialog().getWindow();
        window.getAttributes();
        // A transparent background with MATCH_PARENT size lets the layout fill the screen instead
        // of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void setupContent() {
    }
}

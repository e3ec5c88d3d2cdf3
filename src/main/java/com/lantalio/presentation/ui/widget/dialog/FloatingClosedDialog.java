/*
 * Shows a dialog whose content comes from a DialogPresenter, falling back to
 * DefaultDialogPresenter when none is set and to a default layout when the presenter returns no
 * view. The close icon and sure button come from iv_close and btn_sure in whichever view is used.
 * onActivityCreated uses both fields without null checks, so a presenter's view needs both ids.
 * Both clicks are routed to the presenter.
 */
package com.lantalio.presentation.ui.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.lantalio.qua.R;
import com.lantalio.utils.ColorFilterUtils;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

public class FloatingClosedDialog extends DialogFragment {

    @InjectView(id = R.id.iv_close)
    ImageView closeIcon;
    @InjectView(id = R.id.btn_sure)
    Button sureButton;

    /**
     * Package-visible so the click listeners can reach it; if left null, onCreateView installs a
     * DefaultDialogPresenter.
     */
    DialogPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (presenter == null) {
            presenter = new DefaultDialogPresenter();
        }
        presenter.attach(this);
        View contentView = presenter.createView(container);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.floating_closed_dialog_view, container, false);
        }
        // The no-title feature must be requested before the window content is set, so this happens
        // in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewInjector.inject(this);
        ColorFilterUtils.tintImageView(closeIcon, getResources().getColor(R.color.inter_flight_bg_9D9D9D));
        closeIcon.setOnClickListener(new IconClickListener(this));
        sureButton.setOnClickListener(new SureClickListener(this));
        presenter.onShow();
    }

}

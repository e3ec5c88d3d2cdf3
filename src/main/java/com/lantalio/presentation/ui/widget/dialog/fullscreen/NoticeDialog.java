/*
 * Shows one message, read from the tag_message argument, in a full-screen layout that closes when
 * its root view is tapped. The base class calls setupContent after the view exists, and
 * setupContent adds a TextView holding the message to llt_content.
 */
package com.lantalio.presentation.ui.widget.dialog.fullscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.presentation.ui.widget.dialog.BaseClosableDialog;
import com.lantalio.qua.R;

/**
 * a dialog showing one notice
 */
public final class NoticeDialog extends BaseClosableDialog {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.notice_full_screen, container, false);
        View rltRootView = contentView.findViewById(R.id.rlt_root_view);
        rltRootView.setOnClickListener(new NoticeDismissListener(this));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return contentView;
    }

    @Override
    protected final void setupContent() {
        // getArguments must be non-null, so arguments with tag_message must be set before the
        // dialog is shown.
        String notice = getArguments().getString("tag_message");
        //create a textView
        TextView contentView = new TextView(getActivity());
        contentView.setText(notice);
        // getView is null only if no view was created; the message is then not shown.
        if (getView() != null) {
            LinearLayout llt_content = (LinearLayout) getView().findViewById(R.id.llt_content);
            llt_content.addView(contentView);
        }
    }

}

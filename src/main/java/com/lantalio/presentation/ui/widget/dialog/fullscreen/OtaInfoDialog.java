/*
 * Shows OTA info in a full-screen dialog that starts in a loading state and switches to a
 * scrollable list once content arrives. setContentViews, setTitle and showTitle touch injected
 * views, so they belong after the view is created. setExtraView may be called earlier, since its
 * view is only attached to the bottom bar in setupContent.
 */
package com.lantalio.presentation.ui.widget.dialog.fullscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantalio.presentation.ui.widget.dialog.BaseClosableDialog;
import com.lantalio.presentation.ui.widget.load.LoadingView;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.inject.InjectView;

import java.util.List;

/**
 * a dialog showing ota infos
 */
public final class OtaInfoDialog extends BaseClosableDialog {

    @InjectView(id = R.id.tv_title)
    private TextView titleView;

    @InjectView(id = R.id.llt_content)
    private LinearLayout contentLayout;

    @InjectView(id = R.id.load_view)
    private LoadingView loadingView;

    @InjectView(id = R.id.slv_view)
    private ScrollView scrollView;

    @InjectView(id = R.id.llt_bottom)
    private LinearLayout bottomLayout;

    /**
     * Held until setupContent attaches it; the parent check keeps a view already in a layout from
     * being added twice.
     */
    private View extraView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.ota_info_full_screen, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return contentView;
    }

    @Override
    protected final void setupContent() {
        setLoading(true);
        if (extraView != null && extraView.getParent() == null) {
            bottomLayout.addView(extraView);
        }
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setContentViews(List<View> views) {
        // Clearing and then re-adding the title keeps it as the first row; if ArrayUtils.isEmpty
        // reports no views, the loader stays up.
        contentLayout.removeAllViews();
        contentLayout.addView(titleView);
        if (!ArrayUtils.isEmpty(views)) {
            for (View view : views) {
                contentLayout.addView(view);
            }
            setLoading(false);
        }
    }

    public final void setExtraView(View view) {
        extraView = view;
    }

    private void setLoading(boolean flag) {
        // Loader and content are exclusive: true shows and starts the loader and hides the scroll
        // view, and false does the reverse.
        loadingView.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (flag) {
            loadingView.start();
        } else {
            loadingView.stop();
        }
        scrollView.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    public final void showTitle(String title) {
        // Ends loading even when there are no content views, so the title alone is shown.
        setLoading(false);
        setTitle(title);
    }
    
}

/*
 * Base for the debug screens: it builds a vertical container topped by a title bar with a back
 * button and a title text. Subclasses call super.onCreateView first, then put their content into
 * container and may call setTitleText. The back button finishes the hosting activity.
 */
package com.lantalio.hy.debug.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.core.basectx.fragment.QFragment;
import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;

public class DebugBaseFragment extends QFragment implements View.OnClickListener {
    /**
     * Shared with subclasses as the parent for their content; they either add views to it or use
     * it as the inflate root.
     */
    protected LinearLayout container;
    private LinearLayout title;
    private ImageView backBtn;
    private TextView titleName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        container = new LinearLayout(getActivity());
        container.setOrientation(LinearLayout.VERTICAL);
        title = (LinearLayout) inflater.inflate(HyLayoutRes.pub_hy_debug_title, null);
        container.addView(title);
        backBtn = (ImageView) title.findViewById(HyIdRes.pub_hy_debug_title_back);
        titleName = (TextView) title.findViewById(HyIdRes.pub_hy_debug_title_name);
        backBtn.setOnClickListener(this);
        // Every subclass shown ignores this return value and returns its own view instead.
        return super.onCreateView(inflater, viewgroup, bundle);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == HyIdRes.pub_hy_debug_title_back) {
            getActivity().finish();
        }
    }

    /**
     * Works only after onCreateView has set titleName; calling it earlier has no view to write to.
     */
    public final void setTitleText(String text) {
        titleName.setText(text);
    }

}

/*
 * Shows a settings screen whose uid and URL fields are prefilled from CacheUtils, and whose labels
 * show the Cid, Gid, Mac, Pid and Vid values held by the UserManager singleton. The save and
 * history buttons get listeners that are handed this fragment, so they can reach its
 * package-visible edit fields.
 */
package com.lantalio.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lantalio.atomenv.UserManager;
import com.lantalio.presentation.ui.fragment.base.BaseFragment;
import com.lantalio.presentation.ui.widget.ClearEditText;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.inject.InjectView;

public class AppIDSettingFragment extends BaseFragment {
    @InjectView(id = R.id.btn_save)
    private Button saveButton;
    @InjectView(id = R.id.btn_history)
    private Button historyButton;
    /**
     * Package-visible, unlike the buttons, so classes in this package such as the listeners given
     * this fragment can read it.
     */
    @InjectView(id = R.id.edt_uid)
    ClearEditText uidEditText;
    @InjectView(id = R.id.et_url)
    EditText urlEditText;
    @InjectView(id = R.id.tvGid)
    private TextView gidText;
    @InjectView(id = R.id.tvSid)
    private TextView sidText;
    @InjectView(id = R.id.tvPid)
    private TextView pidText;
    @InjectView(id = R.id.tvCid)
    private TextView cidText;
    @InjectView(id = R.id.tvMac)
    private TextView macText;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_appid_setting, container, false);
    }

    @Override
    protected final void bindListeners() {

        // Each listener holds this fragment rather than copies of the field values, so it reads
        // the edit fields as they are at click time.
        saveButton.setOnClickListener(new AppIdSaveListener(this));
        historyButton.setOnClickListener(new UrlHistoryClickListener(this));
    }

    @Override
    protected final void initData() {
        // An empty string is the default when nothing is cached under this key, so the field then
        // starts blank.
        String uid = CacheUtils.getString("tag_uid", "");
        uidEditText.setText(uid);
        // Falls back to a built-in default URL when no URL has been cached yet.
        urlEditText.setText(CacheUtils.getString("touchUrl", "http://m.travel.example"));
        // Each label re-fetches UserManager.getInstance() and prefixes its value with a fixed tag.
        cidText.setText("Cid:" + UserManager.getInstance().getCid());
        gidText.setText("Gid:" + UserManager.getInstance().getGid());
        macText.setText("Mac:" + UserManager.getInstance().getMac());
        pidText.setText("Pid:" + UserManager.getInstance().getPid());
        sidText.setText("Vid:" + UserManager.getInstance().getVid());
    }
}

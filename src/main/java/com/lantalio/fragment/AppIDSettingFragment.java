/*
 * Lets the user view and save a uid value. initData fills the edit field from the cache entry
 * "tag_uid", and initListeners gives the save button a SaveUidClickListener built with this
 * fragment.
 */
package com.lantalio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lantalio.util.CacheStore;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.fragment.base.BaseFragment;
import com.lantalio.qua.R;
import com.lantalio.widget.ClearEditText;

public class AppIDSettingFragment extends BaseFragment
{
    @ViewInject(R.id.edt_uid)
    ClearEditText uidEdit;

    @ViewInject(R.id.btn_save)
    private Button saveButton;	

    @Override
    public View onCreateView(LayoutInflater layoutinflater,
                             ViewGroup viewgroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutinflater.inflate(R.layout.fragment_appid_setting, viewgroup, false);
    }

    @Override
    protected final void initListeners()
    {
        saveButton.setOnClickListener(new SaveUidClickListener(this));
    }

    @Override
    protected final void initData()
    {
        String s = (String)CacheStore.get("tag_uid");
        // A cache miss returns null, so the field then shows a fixed default instead of staying
        // empty.
        if(s == null)
            s = "baidu";
        uidEdit.setText(s);
    }
}

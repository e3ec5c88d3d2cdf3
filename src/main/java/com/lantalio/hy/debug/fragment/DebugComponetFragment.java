/*
 * Lists component packages: it parses the package-info JSON from QApplication into PackageInfo2
 * objects. PackageUtils then filters them against the "data" folder of the app's external files
 * directory, and the result is shown through a PackageAdapter. components and context are
 * package-visible because ComponentItemClickListener and PackageDeleteListener read them by list
 * position.
 */
package com.lantalio.hy.debug.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;
import com.lantalio.hy.debug.fragment.adapter.PackageAdapter;
import com.lantalio.hy.debug.fragment.model.PackageInfo2;
import com.lantalio.hy.debug.fragment.util.PackageUtils;
import com.lantalio.hy.util.HybridLog;

import java.io.File;
import java.util.List;

public class DebugComponetFragment extends DebugBaseFragment {
    private View root;
    private ListView componentList;
    List<PackageInfo2> components;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating with attachToRoot true returns the root itself, so root is the container
        // holding the title bar and this layout.
        root = inflater.inflate(HyLayoutRes.pub_hy_fragment_component, this.container, true);

        context = inflater.getContext();
        componentList = (ListView) root.findViewById(HyIdRes.pub_hy_lv_activity_component);

        setTitleText("Native组件");
        // 解析组件包信息的json数据
        try {
            String jsonStr = QApplication.getPackageInfoJson();
            // A parse failure is logged and leaves components null, which skips setting an adapter
            // below.
            components = JSONArray.parseArray(jsonStr, PackageInfo2.class);

        } catch (Exception e1) {
            HybridLog.logException("", e1);
        }

        if (components != null) {
            // The filtered list replaces the parsed one, so click positions refer to the filtered
            // order.
            components = PackageUtils.filterPackages(components, new File(getActivity().getExternalFilesDir(null), "data"));

            PackageAdapter adapter = new PackageAdapter(context, components);
            componentList.setAdapter(adapter);
        }

        componentList.setOnItemClickListener(new ComponentItemClickListener(this));
        return root;
    }
}

/*
 * Shows one of several in-memory log lists, chosen by the "type" int extra of the hosting
 * activity's intent. The static addLog and putTitle fill process-wide maps keyed by that type from
 * any caller. onCreateView reads those maps when the view is built to set the title and the list's
 * adapter.
 */
package com.lantalio.hy.debug.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;
import com.lantalio.hy.debug.fragment.adapter.PluginNameAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统一处理所有列表对应的布局fragment
 */
public class DeInfoFragment extends DebugBaseFragment {

    // 缓存日志信息，上限200 条
    private static Map<Integer, List<String>> logs = new HashMap<Integer, List<String>>();
    private static Map<Integer, String> titles = new HashMap<Integer, String>();
    private View view;
    private ListView logListView;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // 获取当前显示的view
        type = getActivity().getIntent().getIntExtra("type", -1);
        view = inflater.inflate(HyLayoutRes.pub_hy_fragment_debug_info, this.container, true);
        logListView = (ListView) view.findViewById(HyIdRes.pub_hy_lv_fra_debug_info);

        //      set log title
        if (!TextUtils.isEmpty(titles.get(type))) {
            setTitleText(titles.get(type).toString());
        }
        //      set log info
        List<String> list_log = logs.get(type);
        if (list_log == null) {
            // An unknown type shows an empty list rather than failing.
            list_log = new ArrayList<String>();
        }
        logListView.setAdapter(new PluginNameAdapter(getActivity(), list_log));
        return view;
    }

	public static void addLog(int log_type, String log) {
		List<String> list_log = new ArrayList<String>();
		// An existing type gets the log appended, and the oldest entries are dropped from the
		// front: at 200 entries a new one makes 201, so index 0 is removed and the latest 200
		// stay. The first log of a type creates and stores its list.
		if (logs.containsKey(log_type)) {
			list_log = logs.get(log_type);
			list_log.add(log);
			while (list_log.size() > 200) {
				list_log.remove(0);
			}
		} else {
			list_log.add(log);
			logs.put(log_type, list_log);
		}
	}

    public static void putTitle(int type, String title) {
        // Null or empty titles are ignored, so an earlier title for the same type stays in place.
        if (!TextUtils.isEmpty(title)) {
            titles.put(type, title);
        }

    }
}

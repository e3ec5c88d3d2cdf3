/*
 * Chooses and initializes a TitleBarView from a navigation config. Classes from TitleBarRegistry
 * are tried first, in list order, and the first whose static match(JSONObject) returns true is
 * created and initialized with the whole config; otherwise the "type" string selects a built-in
 * bar. The icon typeface is loaded on every createNavBar call and handed to the chosen bar.
 * Callers must handle a null result, which several types produce.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.view.HyView;
import com.lantalio.hy.util.FontUtil;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 标题栏的实例工厂 <br/>
 */
public final class TitleBarFactory {
    private Typeface typeface = null;

    /**
     * Needed only for the "browser" type; the no-argument constructor leaves it null, and that
     * type then yields null.
     */
    private HyView hyView = null;

    public TitleBarFactory() {

    }

    public TitleBarFactory(HyView hyView) {
        this.hyView = hyView;
    }

    /**
     * create a titleBar not validated
     *
     * @param activity activity
     * @param navObject navigation parameters
     *
     * @return return titleBar instance,like {@link NormalTitleBar} ...
     */
    public final TitleBarView createNavBar(Activity activity,
                                           JSONObject navObject) {
        typeface = FontUtil.loadTypeface(activity
                .getApplicationContext(), "fonts/atom_browser-app.ttf");
        TitleBarView navBar = null;
        // 进行自定义bar的匹配
        List<Class<?>> customNavBarClass = TitleBarRegistry.getInstance().getTitleBarClasses();
        for (Class<?> clazz : customNavBarClass) {
            try {
                // A registered class needs a public static match(JSONObject) returning boolean and
                // a public no-argument constructor. Any reflection or init error is printed, and
                // the next class is tried.
                Method matchMethod = clazz.getMethod("match", JSONObject.class);
                boolean isMatched = (boolean) matchMethod.invoke(null, navObject);
                if (isMatched) {
                    navBar = (TitleBarView) clazz.newInstance();
                    navBar.init(activity, navObject, typeface);
                    return navBar;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 如果type为空，默认展示normalnavbar
        String navType;
        // A missing or empty type falls back to navibar-normal, as with the default config from
        // createNavBar(Activity).
        if (TextUtils.isEmpty((navType = navObject.getString("type")))) {
            navType = "navibar-normal";
        }
        if ("navibar-none".equals(navType)) {
            // Returned without init, which it does not need because its methods are empty.
            navBar = new NoneTitleBar();
        } else if ("navibar-normal".equals(navType)) {
            JSONObject options = navObject.getJSONObject("navigation");
            // navibar-normal without a navigation object yields null.
            if (options == null) {
                return null;
            }
            if (options.containsKey("title")) {
                JSONObject title = options.getJSONObject("title");
                if (title.containsKey("style")) {
                    String style = title.getString("style");

                    // Only a title style of segment, in any letter case, picks SegmentTitleBar;
                    // every other case, including no title, gets NormalTitleBar.
                    if (style.equalsIgnoreCase("segment")) {
                        navBar = new SegmentTitleBar();
                    } else {
                        navBar = new NormalTitleBar();
                    }

                } else {
                    navBar = new NormalTitleBar();
                }
            } else {
                navBar = new NormalTitleBar();
            }
            // Built-in normal bars receive the navigation child, while registered bars receive the
            // whole config.
            navBar.init(activity, options, typeface);
        } else if ("full-transparent".equals(navType)) {
            // full-transparent returns null, and so does any type not matched below.
            navBar = null;
        } else if ("navibar-transparent".equals(navType)) {
            navBar = new RightsTitleBar();
            navBar.init(activity, navObject.getJSONObject("navigation"), typeface);
        } else if ("browser".equals(navType) && hyView != null) {
            // browser端使用的titlebar
            navBar = new BrowserTitleBar(hyView);
            navBar.init(activity, null, typeface);
        }
        return navBar;
    }

    /**
     * 使用默认配置创建标题栏
     */
    public final TitleBarView createNavBar(Activity activity) {
        return createNavBar(activity, buildDefaultConfig());
    }

    /**
     * Builds {"navigation":{"left":{"style":"icon","icon":glyph}}}. With no type and no title,
     * this becomes a NormalTitleBar showing only the icon left button.
     */
    private static JSONObject buildDefaultConfig() {
        JSONObject defaultConfig = new JSONObject();
        try {
            JSONObject left = new JSONObject();
            left.put("style", "icon");
            left.put("icon", "\uf07d");
            JSONObject navigation = new JSONObject();
            navigation.put("left", left);
            defaultConfig.put("navigation", navigation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return defaultConfig;
    }

}

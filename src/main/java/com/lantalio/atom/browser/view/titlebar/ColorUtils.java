/*
 * Applies color settings from title bar JSON to views: a background color to a container, and a
 * text color to a TextView, optionally with a pressed-state variant. Every string is normalized by
 * ColorFormatter before Color.parseColor. Invalid values are skipped instead of thrown everywhere
 * except parseColor.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.hy.util.ColorFormatter;
import com.lantalio.hy.util.HybridLog;

public class ColorUtils {
    /**
     * 应用context中交将title和左 右的部分textColor
     *
     * @param properties
     * @param textView
     */
    public static void applyTextColor(JSONObject properties, TextView textView) {
        applyColors(properties, textView, null);
    }

    /**
     * 应用context中的背景色
     *
     * @param obj
     * @param view
     */
    public static void applyBackgroundColor(JSONObject obj, View view) {
        applyColors(obj, null, view);
    }

    /**
     * 应用标题栏颜色配置
     *
     * @param textView
     * @param view
     */
    public static void applyColors(JSONObject options, TextView textView, View view) {
        // Null options do nothing, and a null view skips its part; that is how applyTextColor and
        // applyBackgroundColor reuse this one method.
        if (options != null) {
            if (options.containsKey("backgroundColor") && view != null) {
                String bgColorString = options.getString("backgroundColor");
                if (isValidColor(bgColorString)) {
                    view.setBackgroundColor(Color.parseColor(ColorFormatter.format(options.getString("backgroundColor"))));
                }
            }
            if (options.containsKey("textColor") && textView != null) {
                JSONObject textColor = options.getJSONObject("textColor");
                // Both normal and selected must be valid to build a pressed-state list. If
                // selected is missing or unparsable, the else branch still applies normal alone.
                if (textColor.containsKey("normal") && textColor.containsKey("selected")
                        && isValidColor(textColor.getString("normal")) && isValidColor(textColor.getString("selected"))) {
                    String normal = textColor.getString("normal");
                    String selected = textColor.getString("selected");
                    // ColorStateList takes the first state set that matches, so the pressed entry
                    // must come before the plain enabled one; otherwise a pressed view would match
                    // enabled first and show the normal color.
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_enabled}
                    };
                    int[] colors = new int[]{
                            Color.parseColor(ColorFormatter.format(selected)),
                            Color.parseColor(ColorFormatter.format(normal))
                    };
                    textView.setTextColor(new ColorStateList(states, colors));
                } else if (textColor.containsKey("normal")) {
                    String normal = textColor.getString("normal");
                    if (isValidColor(normal)) {
                        textView.setTextColor(Color.parseColor(ColorFormatter.format(textColor.getString("normal"))));
                    }
                }
            }
        }
    }

    /**
     * 检查颜色合法
     *
     * @param color
     * @return
     */
    public static boolean isValidColor(String color) {
        // Null or empty strings count as invalid without any parse attempt, and a parse failure is
        // logged and reported as false.
        if (!TextUtils.isEmpty(color)) {
            try {
                Color.parseColor(ColorFormatter.format(color));
                return true;
            } catch (Exception e) {
                HybridLog.logException("颜色解析失败", e);
            }
        }
        return false;
    }

    /**
     * Unlike isValidColor, any error from formatting or parsing reaches the caller, so check with
     * isValidColor first.
     */
    public static int parseColor(String color) {
        return Color.parseColor(ColorFormatter.format(color));
    }
}

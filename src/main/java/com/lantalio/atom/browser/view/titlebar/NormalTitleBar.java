/*
 * Configurable title bar with a left button, a title and a right button, all driven by JSON
 * options. init inflates the layout and looks up every view, then applies bar-wide colors before
 * the per-area settings, so a color block inside title, left or right overrides the bar-wide one.
 * updateData reruns the same helpers on the "data" child of its argument, and hides the title and
 * the right button when their keys are absent. Taps go to BackPressListener (left),
 * TitleActionListener (title) and RightActionListener (right); the last two read listener and
 * rightAction from this object at click time.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.Dimens;
import com.lantalio.atom.browser.Ids;
import com.lantalio.atom.browser.Layouts;
import com.lantalio.hy.HybridManager;

public final class NormalTitleBar implements TitleBarView, ValueCipher {
    private View rootView = null;
    private RelativeLayout titleBar;
    private TextView leftText = null;
    private TextView titleText = null;
    private TextView rightText = null;

    private LinearLayout leftLayout;
    private LinearLayout rightLayout;

    private ImageView arrowIcon = null;

    private Typeface typeface = null;

    /**
     * Package-private so the click listeners can reach it. It stays null until setListener is
     * called, and until then taps on the title and right button report nothing.
     */
    TitleActionCallback listener = null;
    private LinearLayout titleContainer;
    private LinearLayout titleLayout = null;
    /**
     * The value the right button reports. Only an icon-style right entry with an action key sets
     * it, and later options that omit the key do not reset it.
     */
    String rightAction = "right";

    @Override
    public final void init(Activity activity, JSONObject navObject,
                           Typeface typeface) {
        this.typeface = typeface;
        rootView = LayoutInflater.from(activity).inflate(
                Layouts.atom_browser_layout_title_normal, null);

        titleText = (TextView) rootView.findViewById(Ids.browser_title_text);
        arrowIcon = (ImageView) rootView.findViewById(Ids.browser_iv_arrow);

        titleBar = (RelativeLayout) rootView.findViewById(Ids.browser_titleBar);
        titleLayout = (LinearLayout) rootView.findViewById(Ids.browser_title);


        leftText = (TextView) rootView.findViewById(Ids.browser_left_text);
        rightText = (TextView) rootView.findViewById(Ids.browser_right_text);

        leftLayout = (LinearLayout) rootView.findViewById(Ids.browser_left);
        rightLayout = (LinearLayout) rootView.findViewById(Ids.browser_right);

        titleContainer = (LinearLayout) rootView.findViewById(Ids.browser_title);

        // Uses the view fields looked up above, so it must run after those lookups.
        applyBarColors(navObject);

        // 绑定标题
        if (navObject.containsKey("title")) {
            applyTitle(navObject);
            // Title taps are bound only when the initial options contain a title.
            bindTitleClick();
        }

        //绑定左边按钮
        leftText.setVisibility(View.VISIBLE);
        // The left text is made visible just before this call; without a "left" key it shows the
        // default icon glyph.
        applyLeft(navObject);
        LinearLayout back = (LinearLayout) rootView.findViewById(Ids.browser_left);
        back.setOnClickListener(new BackPressListener(this, activity));

        //绑定右边按钮
        applyRight(navObject);
        LinearLayout right = (LinearLayout) rootView.findViewById(Ids.browser_right);
        right.setOnClickListener(new RightActionListener(this));
    }

    @Override
    public final View getView() {
        return rootView;
    }

    @Override
    public final void updateData(JSONObject data) {
        // The caller must supply a "data" object, because options.containsKey below needs it to be
        // non-null.
        JSONObject options = data.getJSONObject("data");

        applyBarColors(options);

        // title
        if (options.containsKey("title")) {
            applyTitle(options);
            bindTitleClick();
        } else {
            // INVISIBLE keeps the title's space in the layout instead of collapsing it.
            titleText.setVisibility(View.INVISIBLE);
            arrowIcon.setVisibility(View.INVISIBLE);
        }

        // Unlike title and right, an absent left key leaves the left button as it was, so
        // applyLeft's default-icon branch is reached only from init.
        if (options.containsKey("left")) {
            applyLeft(options);
        }
        if (options.containsKey("right")) {
            applyRight(options);
        } else {
            rightText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void setListener(TitleActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void hideButton(String button) {
        // Only "left" is handled; any other name is ignored.
        if ("left".equals(button)) {
            leftText.setVisibility(View.INVISIBLE);
        }
    }

    private void applyBarColors(JSONObject titleObj) {

        try {
            // The color object sets the bar background and the text color of all three text views.
            // An exception stops the remaining color steps here but not the caller.
            if (titleObj != null && titleObj.containsKey("color")) {
                JSONObject colorObj = titleObj.getJSONObject("color");
                ColorUtils.applyBackgroundColor(colorObj, titleBar);//背景色
                ColorUtils.applyTextColor(colorObj, leftText);// 左
                ColorUtils.applyTextColor(colorObj, rightText);// 右
                ColorUtils.applyTextColor(colorObj, titleText);// 标题
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param options 标题配置
     */
    private void applyTitle(JSONObject options) {
        JSONObject obj = options.getJSONObject("title");
        String style = null;
        String title = null;
        try {
            if (obj.containsKey("color"))
                ColorUtils.applyColors(obj.getJSONObject("color"), titleText, titleContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Text and arrow change only when a style is given. For example,
        // {"style":"location","text":"X"} shows the arrow and X, any other style hides the arrow
        // with GONE, and a title without a style keeps its old text.
        if (obj.containsKey("style")) {
            style = obj.getString("style");
            if (style.equalsIgnoreCase("location")) {
                arrowIcon.setVisibility(View.VISIBLE);
            } else {
                arrowIcon.setVisibility(View.GONE);
            }
            title = obj.getString("text");
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    private void bindTitleClick() {
        titleLayout.setOnClickListener(new TitleActionListener(this));
    }

    /**
     * @param options 左侧布局配置JSONObject
     */
    private void applyLeft(JSONObject options) {
        if (options.containsKey("left")) {
            JSONObject left = options.getJSONObject("left");
            String leftStyle = null;
            try {
                if (left.containsKey("color"))
                    ColorUtils.applyColors(left.getJSONObject("color"), leftText, leftLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With a style other than text or icon, or no style at all, only the colors above
            // change the left text.
            leftStyle = left.getString("style");
            if ("text".equalsIgnoreCase(leftStyle)) {
                String leftTex = left.getString("text");
                leftText.setTypeface(Typeface.DEFAULT);
                // Text style uses the default font at 16dp, while icon style switches to the icon
                // typeface and the pixel dimension shared by every title icon.
                leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                leftText.setText(leftTex);
            } else if ("icon".equalsIgnoreCase(leftStyle)) {
                leftText.setTypeface(typeface);
                String icon = left.getString("icon");
                leftText.setText(icon);
                leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        HybridManager.getInstance().getContext().getResources().getDimension(Dimens.atom_browser_title_icon_size));
            }
        } else {
            // default icon
            leftText.setTypeface(typeface);
            leftText.setText("\uf07d");
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    HybridManager.getInstance().getContext().getResources().getDimension(Dimens.atom_browser_title_icon_size));
        }
    }

    /**
     * @param options 右侧按钮布局配置JSONObject
     */
    private void applyRight(JSONObject options) {
        if (options.containsKey("right")) {
            JSONObject right = options.getJSONObject("right");
            String rightStyle = right.getString("style");
            // Shown as soon as a right entry exists, even when its style is neither text nor icon.
            rightText.setVisibility(View.VISIBLE);

            try {
                if (right.containsKey("color"))
                    ColorUtils.applyColors(right.getJSONObject("color"), rightText, rightLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if ("text".equalsIgnoreCase(rightStyle)) {
                String rightTex = right.getString("text");
                rightText.setTypeface(Typeface.DEFAULT);
                rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                rightText.setText(rightTex);
            } else if ("icon".equalsIgnoreCase(rightStyle)) {
                rightText.setTypeface(typeface);
                String rightTex = right.getString("icon");
                rightText.setText(rightTex);
                rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        HybridManager.getInstance().getContext().getResources().getDimension(Dimens.atom_browser_title_icon_size));

                // Applied after the color block, so foregroundColor wins over its text color for
                // icon buttons.
                if (right.containsKey("foregroundColor")) {
                    String forgroundColor = right.getString("foregroundColor");
                    if (ColorUtils.isValidColor(forgroundColor)) {
                        rightText.setTextColor(ColorUtils.parseColor(forgroundColor));
                    }
                }

                // Only icon-style entries can change the reported action; text-style entries keep
                // the previous rightAction.
                if (right.containsKey("action")) {
                    rightAction = right.getString("action");
                }

            }
        } else {
            // Only the text is hidden. The right area keeps its click listener, so taps there
            // still report rightAction.
            rightText.setVisibility(View.INVISIBLE);
        }
    }
}

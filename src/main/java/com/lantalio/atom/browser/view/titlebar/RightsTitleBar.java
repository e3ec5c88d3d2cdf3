/*
 * Builds a title bar from a JSON description with one left button and up to two right buttons,
 * each a TextView in an inflated layout. init inflates the view, applies the bar-wide colors, then
 * the left and right specs, and wires the click listeners. updateData later reapplies the same
 * steps from an action's "data" object. The right buttons' names live in package-visible fields
 * that TitleRightClickListener and TitleRightSecondClickListener read at click time, and those
 * listeners notify the callback given to setListener. Icon styles draw glyphs with the icon-font
 * Typeface passed to init, so init must run before the other methods.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.Dimens;
import com.lantalio.atom.browser.Drawables;
import com.lantalio.atom.browser.Ids;
import com.lantalio.atom.browser.Layouts;
import com.lantalio.hy.HybridManager;

public final class RightsTitleBar implements TitleBarView, ValueCipher
{
    /**
     * Inflated layout root; null until init runs, and getView returns it as is.
     */
    private View          rootView        = null;
    private LinearLayout  leftContainer;
    private LinearLayout  rightContainer;
    private Typeface      iconTypeface    = null;
    private TextView      leftText        = null;
    private TextView      rightText       = null;
    private TextView      rightSecondText = null;
    private RelativeLayout   titleBar;

    /**
     * Defaults to "left"; applyLeft replaces it only with a non-empty "name" value.
     */
    private String leftName = "left";
    /**
     * Name reported when the first right button is clicked. applyRight sets it and uses "right"
     * when the spec has no name or an empty one. TitleRightClickListener reads it on every click,
     * so a later update takes effect without registering the listener again.
     */
    String rightName = "";
    /**
     * Same role as rightName for the second right button; it also falls back to "right", so both
     * buttons can report the same name.
     */
    String rightSecondName = "";
    /**
     * Package-visible so the click listeners can reach it; while it is null, clicks are ignored.
     */
    TitleActionCallback callback = null;

    @Override
    public void init(final Activity activity, final JSONObject data, final Typeface iconfontTypeface)
    {
        this.iconTypeface = iconfontTypeface;

        this.rootView = LayoutInflater.from(activity).inflate(Layouts.atom_browser_layout_title_rights, null);
        this.leftText =(TextView) this.rootView.findViewById(Ids.browser_left_text);
        this.leftText.setVisibility(View.VISIBLE);
        this.titleBar = (RelativeLayout) this.rootView.findViewById(Ids.browser_titleBar);
        this.rightText = (TextView) this.rootView.findViewById(Ids.browser_right_text);
        this.rightSecondText = (TextView) this.rootView.findViewById(Ids.browser_right_text2);
        leftContainer = (LinearLayout) this.rootView.findViewById(Ids.browser_left);
        rightContainer = (LinearLayout) this.rootView.findViewById(Ids.browser_right);

        // Bar-wide colors go first so that the per-button "color" objects applied by applyLeft and
        // applyRight override them.
        applyColors(data);

        //设置左键
        try {
            // A malformed left spec is logged and skipped, so the right buttons are still set up.
            applyLeft(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((LinearLayout)this.rootView.findViewById(Ids.browser_left)).setOnClickListener(new BackClickListener(this,activity));

        //设置右键
        try {
            // When "right" is missing, applyRight throws after it has already hidden both right
            // buttons; the exception is logged here and the buttons stay hidden.
            applyRight(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These listeners are attached once; they read the current names on each click, so
        // updateData does not need to replace them.
        this.rightText.setOnClickListener(new TitleRightClickListener(this));
        this.rightSecondText.setOnClickListener(new TitleRightSecondClickListener(this));
    }

    @Override
    public View getView()
    {
        return this.rootView;
    }

    @Override
    public void updateData(final JSONObject action)
    {
        // Expects the new description under "data". Unlike init, exceptions from applyLeft and
        // applyRight are not caught here and reach the caller.
        final JSONObject data = action.getJSONObject("data");
        applyColors(data);

        // The left button changes only when "left" is present; otherwise it keeps its previous
        // text, style and colors.
        if(data.containsKey("left")){
            applyLeft(data);
        }

        if(data.containsKey("right")){ //未传right时隐藏右侧按钮
            applyRight(data);
        } else {
            this.rightText.setVisibility(View.INVISIBLE);
            this.rightSecondText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setListener(TitleActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void hideButton(String rightName) {

    }

    /**
     * Passes the bar-level "color" object, if there is one, to ColorUtils for the bar background
     * and the three button texts. A null data object is skipped, and a failure is logged without
     * reaching the caller.
     */
    private void applyColors(JSONObject data) {
        try {
            if (data!=null && data.containsKey("color")) {
                final JSONObject color = data.getJSONObject("color");
                ColorUtils.applyBackgroundColor(color,this.titleBar);
                ColorUtils.applyTextColor(color,this.leftText);
                ColorUtils.applyTextColor(color,this.rightText);
                ColorUtils.applyTextColor(color,this.rightSecondText);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the first element of the "left" array. A "text" style shows plain text at 16dp
     * with no background. An "icon" style uses the icon font: one specific glyph is drawn as the
     * back drawable instead of text, any other non-empty glyph is drawn as text at the icon
     * dimension, and an empty glyph falls back to that same glyph as text. Without "left", that
     * default glyph is shown.
     */
    private void applyLeft(JSONObject data) {
        if(data.containsKey("left")){
            // An empty "left" array makes getJSONObject(0) throw; init catches the exception.
            final JSONObject left = data.getJSONArray("left").getJSONObject(0);
            try {
                if (left.containsKey("color")) {
                    final JSONObject color = left.getJSONObject("color");
                    ColorUtils.applyColors(color,this.leftText,this.leftContainer);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            final String style = left.getString("style");
            if("text".equalsIgnoreCase(style)) {
                //文本
                final String text = left.getString("text");
                this.leftText.setTypeface(Typeface.DEFAULT);
                // Clears any back drawable left from an earlier icon configuration.
                this.leftText.setBackgroundResource(0);
                this.leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                this.leftText.setText(text);
            } else if("icon".equalsIgnoreCase(style)) {

                this.leftText.setTypeface(this.iconTypeface);
                final String text = left.getString("icon");
                if(!TextUtils.isEmpty(text)){
                    if(text.equals("\uf07d")){
                        this.leftText.setBackgroundResource(Drawables.atom_browser_title_back);
                    } else {
                        // getDimension returns pixels, hence COMPLEX_UNIT_PX here, while plain
                        // text sizes are given in dp.
                        this.leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HybridManager.getContext().getResources().getDimension(Dimens.atom_browser_title_icon_size));
                        this.leftText.setText(text);
                    }
                } else {
                    this.leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HybridManager.getContext().getResources().getDimension(Dimens.atom_browser_title_icon_size));
                    this.leftText.setText("\uf07d");
                }
            }
            final String name = left.getString("name");
            if(!TextUtils.isEmpty(name))
                leftName = name;
        }else {
            //设置一个默认的返回按钮
            this.leftText.setTypeface(this.iconTypeface);
            this.leftText.setText("\uf07d");
            this.leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HybridManager.getContext().getResources().getDimension(Dimens.atom_browser_title_icon_size));
        }
    }

    /**
     * Hides both right buttons first and shows them again only for an array of exactly one or two
     * entries, so an empty array or one with three or more entries leaves both hidden. Each entry
     * chooses "text" (default typeface, title text dimension) or "icon" (icon font, icon
     * dimension). A first button named "favourite" or a second button named "share" uses a
     * drawable background instead of glyph text.
     */
    private void applyRight(JSONObject data) {

        this.rightText.setVisibility(View.INVISIBLE);
        this.rightSecondText.setVisibility(View.INVISIBLE);

        final JSONArray rights = data.getJSONArray("right");
        int size = rights.size();

        if(size == 1 || size == 2) {
            final JSONObject rightFirst = rights.getJSONObject(0);
            if ("text".equalsIgnoreCase(rightFirst.getString("style"))) {
                // Removes a drawable left from an earlier icon state so the text is not drawn over
                // it.
                this.rightText.setBackgroundResource(0);
            }
            try {
                if (rightFirst.containsKey("color")) {
                    final JSONObject color = rightFirst.getJSONObject("color");
                    // The button's own TextView is passed as both the text view and the container.
                    ColorUtils.applyColors(color,this.rightText,this.rightText);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            final String stylefst = rightFirst.getString("style");
            this.rightText.setVisibility(View.VISIBLE);
            final String rightButton = rightFirst.getString("name");
            // A missing or empty "name" gives "right"; for example, {"style":"text","text":"Save"}
            // reports "right" on click.
            this.rightName = TextUtils.isEmpty(rightButton)?"right" : rightButton;
            if("text".equalsIgnoreCase(stylefst)) {
                //文本
                final String textfst = rightFirst.getString("text");
                this.rightText.setTypeface(Typeface.DEFAULT);
                this.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HybridManager.getContext().getResources().getDimension(Dimens.pub_hy_title_text_size));
                this.rightText.setText(textfst);
            } else if("icon".equalsIgnoreCase(stylefst)) {
                //图标
                this.rightText.setTypeface(this.iconTypeface);
                String icon = rightFirst.getString("icon");
                // For "favourite", only two glyph values are recognised, mapped to the off and on
                // drawables; any other glyph changes neither the background nor the text.
                if("favourite".equals(rightButton)){
                    if("\uf066".equals(icon)){
                        this.rightText.setBackgroundResource(Drawables.atom_browser_icon_favorite_off);
                    }else if("\uf035".equals(icon)){
                        this.rightText.setBackgroundResource(Drawables.atom_browser_icon_favorite_on);
                    }
                }else {
                    this.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HybridManager.getContext().getResources().getDimension(Dimens.pub_hy_title_icon_size));
                    this.rightText.setText(icon);
                }

            }
            // The second entry goes through the same steps and reports through rightSecondName and
            // TitleRightSecondClickListener.
            if(size == 2){
                this.rightSecondText.setVisibility(View.VISIBLE);
                final JSONObject rightSec = rights.getJSONObject(1);
                if ("text".equalsIgnoreCase(rightSec.getString("style"))) {
                    this.rightSecondText.setBackgroundResource(0);
                }
                try {
                    if (rightSec.containsKey("color")) {
                        final JSONObject color = rightSec.getJSONObject("color");
                        ColorUtils.applyColors(color,this.rightSecondText,this.rightSecondText);

                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
                final String stylesec = rightSec.getString("style");
                final String rightSecButton = rightSec.getString("name");
                this.rightSecondName = TextUtils.isEmpty(rightSecButton)?"right" : rightSecButton;
                if("text".equalsIgnoreCase(stylesec)) {
                    //文本
                    final String textsec = rightSec.getString("text");
                    this.rightSecondText.setTypeface(Typeface.DEFAULT);
                    this.rightSecondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HybridManager.getContext().getResources().getDimension(Dimens.pub_hy_title_text_size));
                    this.rightSecondText.setText(textsec);
                } else if("icon".equalsIgnoreCase(stylesec)){
                    //图标
                    this.rightSecondText.setTypeface(this.iconTypeface);
                    String icon = rightSec.getString("icon");
                    // A "share" second button shows the share drawable whatever glyph it carries.
                    if ("share".equals(rightSecButton)) {
                        this.rightSecondText.setBackgroundResource(Drawables.atom_browser_icon_share);
                    }else {
                        this.rightSecondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HybridManager.getContext().getResources().getDimension(Dimens.pub_hy_title_icon_size));
                        this.rightSecondText.setText(icon);
                    }
                }

            }
        }
    }

}

/*
 * Builds a title bar whose centre is a RadioGroup of segment buttons, with a single left and a
 * single right text button on either side, all configured from JSON. init inflates the layout,
 * computes the corner radius and stroke width, and sets default colors. It then runs applyColors,
 * applyLeft, applySegments and applyRight in that order, and updateData repeats the same sequence
 * for an action's "data" object. Each apply step has its own try/catch, so one bad section does
 * not stop the others. Clicks reach the callback set by setListener through the three Segment
 * click listener classes, which read the package-visible callback field.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.ColorResources;
import com.lantalio.atom.browser.Dimens;
import com.lantalio.atom.browser.Ids;
import com.lantalio.atom.browser.Layouts;
import com.lantalio.atom.browser.Styles;
import com.lantalio.atom.browser.animation.DrawableFactory;
import com.lantalio.hy.HybridManager;

public final class SegmentTitleBar implements TitleBarView, ValueCipher
{
    private View       rootView    = null;
    private TextView   leftText    = null;
    private TextView   rightText   = null;

    private RadioGroup segmentGroup = null;
    /**
     * Package-visible for the click listeners; while it is null, clicks are dropped.
     */
    TitleActionCallback callback = null;
    private Typeface   iconTypeface = null;
    /**
     * Kept for building segment buttons and reading color resources in applySegments.
     */
    private Activity   activity     = null;

    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private RelativeLayout titleBar = null;

    /**
     * Stays -1 until init reads the default text color resource.
     */
    private int textColor = -1;

    /**
     * Pixel sizes converted from dp in init. On a screen with density 2.0, 4dp becomes 8 and 1dp
     * becomes 2. The int cast truncates, so at density 1.5 the values are 6 and 1.
     */
    private int cornerRadius = -1;
    private int strokeWidth = -1;

    @Override
    public void init(final Activity activity, final JSONObject data, final Typeface iconfontTypeface)
    {
        this.iconTypeface = iconfontTypeface;
        this.activity = activity;
        // Must be computed before applySegments, which uses both values for segment backgrounds
        // and margins.
        this.cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics());
        this.strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, activity.getResources().getDisplayMetrics());

        this.rootView = LayoutInflater.from(activity).inflate(Layouts.atom_browser_layout_title_segment, null);
        this.titleBar = (RelativeLayout)this.rootView.findViewById(Ids.browser_titleBar);
        this.leftText = (TextView)this.rootView.findViewById(Ids.browser_left_text);
        this.rightText = (TextView)this.rootView.findViewById(Ids.browser_right_text);
        this.leftContainer = (LinearLayout) this.rootView.findViewById(Ids.browser_left);
        this.rightContainer = (LinearLayout) this.rootView.findViewById(Ids.browser_right);

        this.segmentGroup = (RadioGroup)this.rootView.findViewById(Ids.browser_rg);
        // Default rounded white background of the segment group. It shows through the segment
        // margins as a border and is replaced when a valid selected background color is given.
        GradientDrawable useBg = DrawableFactory.roundedRect(Color.WHITE, cornerRadius);
        this.segmentGroup.setBackgroundDrawable(useBg);

        // Default text color for both side buttons; the bar-level and per-button color objects may
        // override it.
        this.textColor = activity.getResources().getColor(ColorResources.atom_browser_text_color);
        this.leftText.setTextColor(this.textColor);
        this.rightText.setTextColor(this.textColor);

        // Bar-wide colors go first so that per-button colors applied afterwards win.
        applyColors(data);

        try {
            applyLeft(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            applySegments(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            applyRight(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the bar-level "color" object to the bar background and the two side texts; failures
     * are logged and do not reach the caller.
     */
    private void applyColors(JSONObject data) {
        try {
            if (data!=null && data.containsKey("color")) {
                final JSONObject color = data.getJSONObject("color");
                ColorUtils.applyBackgroundColor(color,this.titleBar);
                ColorUtils.applyTextColor(color,this.leftText);
                ColorUtils.applyTextColor(color,this.rightText);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView()
    {
        return this.rootView;
    }

    @Override
    public void updateData(final JSONObject action)
    {
        // Every section is reapplied. A missing "left" restores the default glyph, a missing
        // "right" hides the right button, and a missing "title" leaves the segments as they were.
        final JSONObject data = action.getJSONObject("data");
        applyColors(data);
        try {
            applyLeft(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            applySegments(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            applyRight(data);
        } catch (Exception e) {
            e.printStackTrace();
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
     * Rebuilds the segment buttons from data.title. By default, the
     * atom_browser_button_blue_normal resource color is the normal background and the selected
     * text color, and -1 (the int for opaque white) is the selected background and the normal text
     * color. Valid entries under title.color.backgroundColor and title.color.textColor override
     * these defaults. A present "segments" array replaces all existing buttons, and buttons are
     * created only when it has two or more entries.
     */
    private void applySegments(JSONObject data) {
        int normalColor = this.activity.getResources().getColor(ColorResources.atom_browser_button_blue_normal);
        int selectedColor = -1;
        int titleTextColorNormal = -1;
        int titleTextColorSelected = this.activity.getResources().getColor(ColorResources.atom_browser_button_blue_normal);
        // Without "title" nothing changes, including the existing buttons and their check state.
        if(data.containsKey("title")){
            final JSONObject title = data.getJSONObject("title");
            // A color parse failure is logged and the segments are still built, using whatever
            // colors were set before the failure.
            try {
                if (title.containsKey("color")) {
                    final JSONObject color = title.getJSONObject("color");
                    if(color.containsKey("backgroundColor")){
                        JSONObject backgroundColor = color.getJSONObject("backgroundColor");
                        if(backgroundColor.containsKey("normal")){
                            String backgroundNormal = backgroundColor.getString("normal");
                            if(ColorUtils.isValidColor(backgroundNormal))
                                normalColor = ColorUtils.parseColor(backgroundNormal);
                        }
                        if(backgroundColor.containsKey("selected")){
                            String backgroundSelected = backgroundColor.getString("selected");
                            if(ColorUtils.isValidColor(backgroundSelected)) {
                                selectedColor = ColorUtils.parseColor(backgroundSelected);
                                // The group background takes the selected color, so the gaps
                                // between segments match the selected fill.
                                GradientDrawable useBg = DrawableFactory.roundedRect(selectedColor, cornerRadius);
                                this.segmentGroup.setBackgroundDrawable(useBg);
                            }
                        }
                    }

                    if(color.containsKey("textColor")){
                        JSONObject textColor = color.getJSONObject("textColor");
                        if(textColor.containsKey("normal")){
                            String textNormal = textColor.getString("normal");
                            if(ColorUtils.isValidColor(textNormal))
                                titleTextColorNormal = ColorUtils.parseColor(textNormal);
                        }
                        if(textColor.containsKey("selected")){
                            String textSelected = textColor.getString("selected");
                            if(ColorUtils.isValidColor(textSelected))
                                titleTextColorSelected = ColorUtils.parseColor(textSelected);
                        }
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            final JSONArray segments = title.getJSONArray("segments");
            // A missing "segments" key keeps the current buttons; a present one clears them first.
            if(segments != null){

                this.segmentGroup.clearCheck();
                this.segmentGroup.removeAllViews();
                int sz = segments.size();
                // With zero or one entry, the group stays empty after clearing.
                if(sz>=2){
                    RadioButton each = null;
                    RadioButton checked = null;
                    for(int i=0;i<sz;i++){
                        // Position picks the shape. The first segment rounds its left corners and
                        // has a margin on all four sides, the last rounds its right corners, and
                        // the middle ones are plain rectangles. Later segments drop the left
                        // margin, so neighbours are separated by a single stroke width. With three
                        // entries, indices 0, 1 and 2 get the left, center and right styles; with
                        // two entries, index 1 takes the right style.
                        if(i==0){
                            each = new RadioButton(new ContextThemeWrapper(this.activity, Styles.atom_browser_ios7Style_TabLeft), null, 0);
                            each.setSingleLine();
                            // A weight of 1.0 on every button splits the group width evenly.
                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                            params.setMargins(this.strokeWidth, this.strokeWidth, this.strokeWidth, this.strokeWidth);
                            each.setLayoutParams(params);
                            GradientDrawable useBg = DrawableFactory.leftRoundedRect(normalColor, cornerRadius);
                            GradientDrawable selectedBg = DrawableFactory.leftRoundedRect(selectedColor, cornerRadius); //选中字段为color
                            StateListDrawable bg = DrawableFactory.stateSelector(selectedBg,useBg);
                            each.setBackgroundDrawable(bg);
                            // The text color is a color state list built from the selected and
                            // normal text colors.
                            ColorStateList segmentColor = DrawableFactory.colorStateList(titleTextColorSelected,titleTextColorNormal);
                            each.setTextColor(segmentColor);
                        }else if(i==sz-1){
                            each = new RadioButton(new ContextThemeWrapper(this.activity, Styles.atom_browser_ios7Style_TabRight), null, 0);
                            each.setSingleLine();
                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                            params.setMargins(0, this.strokeWidth, this.strokeWidth, this.strokeWidth);
                            each.setLayoutParams(params);
                            GradientDrawable useBg = DrawableFactory.rightRoundedRect(normalColor, cornerRadius);
                            GradientDrawable selectedBg = DrawableFactory.rightRoundedRect(selectedColor, cornerRadius); //选中字段为color
                            StateListDrawable bg = DrawableFactory.stateSelector(selectedBg,useBg);
                            each.setBackgroundDrawable(bg);
                            ColorStateList segmentColor = DrawableFactory.colorStateList(titleTextColorSelected,titleTextColorNormal);
                            each.setTextColor(segmentColor);
                        }else{
                            each = new RadioButton(new ContextThemeWrapper(this.activity, Styles.atom_browser_ios7Style_TabCenter), null, 0);
                            each.setSingleLine();
                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                            params.setMargins(0, this.strokeWidth, this.strokeWidth, this.strokeWidth);
                            each.setLayoutParams(params);
                            GradientDrawable useBg = DrawableFactory.rectangle(normalColor);
                            GradientDrawable selectedBg = DrawableFactory.rectangle(selectedColor); //选中字段为color
                            StateListDrawable bg = DrawableFactory.stateSelector(selectedBg,useBg);
                            each.setBackgroundDrawable(bg);
                            ColorStateList segmentColor = DrawableFactory.colorStateList(titleTextColorSelected,titleTextColorNormal);
                            each.setTextColor(segmentColor);
                        }
                        // A style other than "text" or "icon" leaves the button with no text.
                        final JSONObject segment = segments.getJSONObject(i);
                        final String style = segment.getString("style");
                        if("text".equalsIgnoreCase(style)){
                            final String text = segment.getString("text");
                            // Text segments get 18dp; icon segments get no explicit size here.
                            each.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                            each.setSingleLine();
                            each.setText(text);
                        }else if("icon".equalsIgnoreCase(style)){
                            each.setTypeface(this.iconTypeface);
                            each.setText(segment.getString("icon"));
                        }
                        final String name = segment.getString("name");
                        // Each segment reports its own "name" on click, whatever the RadioGroup
                        // check state.
                        each.setOnClickListener(new SegmentClickListener(this,name));
                        // If several segments set isChecked, the last one wins.
                        if(segment.containsKey("isChecked")){
                            boolean isChecked = segment.getBoolean("isChecked");
                            if(isChecked)
                                checked = each;
                        }
                        this.segmentGroup.addView(each);
                    }
                    //给选中的按钮设置ID并选中
                    int checkedId = Ids.atom_browser_header_segment_checeked;
                    // The chosen button gets a fixed id so the group can check it. Because the
                    // group was emptied first, only that button holds the id. When no segment sets
                    // isChecked, none is selected.
                    if(checked != null){
                        checked.setId(checkedId);
                        this.segmentGroup.check(checkedId);
                    }
                }
            }
        }
    }

    /**
     * Reads "left" as a single object. "text" shows plain text at 18dp, "icon" shows the glyph in
     * the icon font at the icon dimension, and the button is made visible in both cases. A click
     * listener reporting the spec's "name", or "left", is attached only on this path. Without
     * "left", a default glyph is shown and any listener from an earlier call stays on the view.
     */
    private void applyLeft(JSONObject data) {
        if(data.containsKey("left")){
            final JSONObject left = data.getJSONObject("left");
            final String style = left.getString("style");
            try {
                if (left.containsKey("color")) {
                    final JSONObject color = left.getJSONObject("color");
                    // Per-button colors for the text and its container.
                    ColorUtils.applyColors(color,this.leftText,this.leftContainer);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            if("text".equalsIgnoreCase(style)){
                final String text = left.getString("text");
                this.leftText.setTypeface(Typeface.DEFAULT);
                this.leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                this.leftText.setText(text);
            }else if("icon".equalsIgnoreCase(style)){
                this.leftText.setTypeface(this.iconTypeface);
                final String text = left.getString("icon");
                this.leftText.setText(text);
                this.leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HybridManager.getContext().getResources().getDimension(Dimens.atom_browser_title_icon_size));
            }
            this.leftText.setVisibility(View.VISIBLE);
            final String name = left.containsKey("name") ? left.getString("name") : "left";
            this.leftText.setOnClickListener(new SegmentLeftClickListener(this,name));
        }else {
            //设置一个默认的返回按钮
            this.leftText.setTypeface(this.iconTypeface);
            // The text size is not set on this path, so the size from the layout or an earlier
            // call remains.
            this.leftText.setText("\uf07d");
            this.leftText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads "right" as a single object and shows it as text at 16dp or as an icon glyph; when
     * "right" is absent, the button is hidden.
     */
    private void applyRight(JSONObject data) {
        if(data.containsKey("right")){
            final JSONObject right = data.getJSONObject("right");
            try {
                if (right.containsKey("color")) {
                    final JSONObject color = right.getJSONObject("color");
                    ColorUtils.applyColors(color,this.rightText,this.rightContainer);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            final String style = right.getString("style");
            this.rightText.setVisibility(View.VISIBLE);
            if("text".equalsIgnoreCase(style)){
                final String text = right.getString("text");
                this.rightText.setTypeface(Typeface.DEFAULT);
                this.rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                this.rightText.setText(text);
            }else if("icon".equalsIgnoreCase(style)) {
                this.rightText.setTypeface(this.iconTypeface);
                this.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, HybridManager.getContext().getResources().getDimension(Dimens.atom_browser_title_icon_size));
                final String text = right.getString("icon");
                this.rightText.setText(text);

                // For icons only, a valid "foregroundColor" overrides the text color set by the
                // color objects.
                if(right.containsKey("foregroundColor")){
                    String foregroundColor = right.getString("foregroundColor");
                    if(ColorUtils.isValidColor(foregroundColor))
                        this.rightText.setTextColor(ColorUtils.parseColor(foregroundColor));
                }
            }
            // Reports "right" when the spec has no name.
            final String name = right.containsKey("name") ? right.getString("name") : "right";
            this.rightText.setOnClickListener(new SegmentRightClickListener(this,name));
        }else {
            this.rightText.setVisibility(View.INVISIBLE);
        }
    }
}

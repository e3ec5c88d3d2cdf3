/*
 * Builds rounded, state-dependent backgrounds for buttons and other views. Each style makes three
 * GradientDrawables from a ButtonColor (default, pressed, disabled) and wraps them in a
 * StateListDrawable. applyButtonStyle takes its colors from the held SdkColor, which starts as a
 * new SdkColor and can be replaced through the setter; applyViewStyle takes colors and text color
 * from its caller.
 */
package qunar.sdk.pay.frame;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import qunar.sdk.pay.core.base.ButtonColor;
import qunar.sdk.pay.core.base.SdkColor;

public class ButtonStyler {

    private SdkColor sdkColor = new SdkColor();

    public void setSdkColor(SdkColor sdkColor){
        this.sdkColor = sdkColor;
    }

    public SdkColor getSdkColor(){
        return this.sdkColor;
    }

    private Drawable createStateDrawable(Drawable drawable_default,
                                         Drawable drawable_disable,
                                         Drawable drawable_selected,
                                         Drawable drawable_pressed) {
        // StateListDrawable uses the first state set that matches, in the order added, so pressed
        // wins over selected, disabled and focused; the empty set matches everything and must stay
        // last as the fallback.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, drawable_pressed);
        states.addState(new int[]{android.R.attr.state_selected}, drawable_selected);
        // With no disabled drawable, a disabled view falls through to focused or default.
        if (drawable_disable != null) {
            states.addState(new int[]{-android.R.attr.state_enabled}, drawable_disable);
        }
        states.addState(new int[]{android.R.attr.state_focused}, drawable_selected);
        states.addState(new int[]{}, drawable_default);
        return states;
    }

    public void applyButtonStyle(Button button) {
        GradientDrawable shape=new GradientDrawable();
        shape.setColor(sdkColor.buttonColor.mDefault);
        // setCornerRadius takes pixels, so this 5 is not scaled by screen density.
        shape.setCornerRadius(5);
        GradientDrawable shape2=new GradientDrawable();
        shape2.setColor(sdkColor.buttonColor.mPressed);
        shape2.setCornerRadius(5);
        GradientDrawable shape3=new GradientDrawable();
        shape3.setColor(sdkColor.buttonColor.mDisable);
        shape3.setCornerRadius(5);
        // The pressed drawable also serves the selected and focused states.
        Drawable drawable = createStateDrawable(shape,shape3,shape2,shape2);
        button.setBackgroundDrawable(drawable);
    }

    public void applyViewStyle(View view, ButtonColor buttonColor, int textColor) {
        // A textColor of -1 means leave the text color unchanged; opaque white also has the int
        // value -1, so it cannot be applied through this argument.
        if(textColor != -1){
          // Views that are not TextViews only get the background.
          if(view instanceof TextView) ((TextView)view).setTextColor(textColor);
        }
        GradientDrawable shape=new GradientDrawable();
        shape.setColor(buttonColor.mDefault);
        shape.setCornerRadius(5);
        GradientDrawable shape2=new GradientDrawable();
        shape2.setColor(buttonColor.mPressed);
        shape2.setCornerRadius(5);
        GradientDrawable shape3=new GradientDrawable();
        shape3.setColor(buttonColor.mDisable);
        shape3.setCornerRadius(5);
        Drawable drawable = createStateDrawable(shape,shape3,shape2,shape2);
        view.setBackgroundDrawable(drawable);
    }
}

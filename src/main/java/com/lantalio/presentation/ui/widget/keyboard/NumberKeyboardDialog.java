/*
 * Shows a numeric keypad in a dialog pinned to the bottom of the screen and types into one
 * EditText in place of the system keyboard. attachTo must run first: it stores the target, builds
 * the four-row key grid and sets up the window, and show, dismiss and onClick all use the target.
 * show stops the system keyboard from opening on the target and records the dialog in current.
 * dismiss hides the system keyboard, runs a KeyboardAdjuster and clears current.
 */
package com.lantalio.presentation.ui.widget.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.presentation.ui.widget.KeyboardAdjuster;
import com.lantalio.qua.R;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.ScreenUtils;

import java.lang.reflect.Method;
import java.util.Random;

public final class NumberKeyboardDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener
{
    /**
     * Holds the dialog last shown; dismiss sets it back to null.
     */
    public static NumberKeyboardDialog current;
    private Context context;
    private EditText target;
    private LinearLayout keyboard;
    /**
     * Key order after the optional shuffle: indexes 0 to 8 fill the top three rows and the last
     * index the bottom-middle key.
     */
    private int[] digits;
    /**
     * Value 1 shuffles the keys; attachTo sets it to 0 before building them.
     */
    private int shuffleMode = 0;

    /**
     * When false, the bottom-left key is left blank and disabled instead of showing X.
     */
    private boolean decimalEnabled;

    public NumberKeyboardDialog(Context context)
    {
        super(context, R.style.atom_flight_dialog_fullscreen);
        this.context = context;
    }

    public final void attachTo(EditText target)
    {
        shuffleMode = 0;
        decimalEnabled = true;
        this.target = target;
        keyboard = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        keyboard.setLayoutParams(params);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setOnFocusChangeListener(this);
        setContentView(keyboard);
        buildKeys();
        Window window = getWindow();
        // Anchors the window to the bottom at full width and only as tall as the keys.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // not focusable and laid out in screen, without dimming behind
        window.setFlags(264, 266);
        // A touch outside the keypad cancels the dialog.
        setCanceledOnTouchOutside(true);
    }

    private void buildKeys()
    {
        int[] keys = {1, 2, 3, 4, 5, 6, 7, 8, 9, 0};
        if(shuffleMode == 1)
        {
            Random random = new Random();
            // Each of ten rounds swaps index 0 with a randomly chosen index.
            for(int i = 0; i < 10; i++)
            {
                int k = Math.abs(random.nextInt()) % 10;
                int tmp = keys[k];
                keys[k] = keys[0];
                keys[0] = tmp;
            }

        }
        digits = keys;
        for(int r = 0; r < 4; r++)
        {
            LinearLayout row = new LinearLayout(getContext());
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The grey row background shows through each key's 0.5dp margins and forms the grid
            // lines.
            row.setBackgroundColor(Color.parseColor("#8B8B8B"));
            for(int c = 0; c < 3; c++)
            {
                TextView key = new TextView(getContext());
                View keyView = key;
                int margin = (int)ScreenUtils.dipToPx(0.5F);
                // Zero width with weight 1 gives three equal columns; -2 is WRAP_CONTENT.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0F);
                params.gravity = Gravity.CENTER;
                params.setMargins(margin, margin, margin, margin);
                key.setLayoutParams(params);
                int p = (int)ScreenUtils.dipToPx(10F);
                key.setPadding(p, p, p, p);
                key.setGravity(Gravity.CENTER);
                key.setBackgroundResource(R.drawable.pub_fw_theme_list_item_bg);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 24dp.
                key.setTextSize(1, 24F);
                key.setTextColor(-16777216);
                key.setOnClickListener(this);
                // Rows 0 to 2 show digits[r * 3 + c], so row 1, column 2 shows digits[5], which is
                // 6 in the default order; row 3 holds the special keys.
                if(r == 3)
                    switch(c)
                    {
                        case 0:
                            if(decimalEnabled)
                                key.setText("X");
                            else
                                key.setEnabled(false);
                            break;

                        case 1:
                            key.setText(String.valueOf(digits[digits.length - 1]));
                            break;

                        case 2:
                            // The TextView made for this slot is replaced by an ImageView, whose
                            // -1 height (MATCH_PARENT) makes it as tall as the text keys in the
                            // row.
                            ImageView del = new ImageView(getContext());
                            keyView = del;
                            int pad1 = (int)ScreenUtils.dipToPx(0.5F);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, -1, 1.0F);
                            params1.gravity = Gravity.CENTER;
                            params1.setMargins(pad1, pad1, pad1, pad1);
                            del.setLayoutParams(params1);
                            del.setBackgroundResource(R.drawable.pub_fw_theme_list_item_bg);
                            del.setImageResource(R.drawable.passenger_keyboard_delete_icon);
                            del.setScaleType(android.widget.ImageView.ScaleType.CENTER);
                            del.setTag("del");
                            del.setOnClickListener(this);
                            break;
                    }
                else
                    key.setText(String.valueOf(digits[r * 3 + c]));
                row.addView(keyView);
            }

            keyboard.addView(row);
        }

    }

    public final void onClick(View view)
    {
        // Of the keys built here, only the delete key sets a tag; digit keys yield null.
        String tag = (String)view.getTag();
        Editable editable = target.getText();
        int index = target.getSelectionStart();
        // ImageView is not a TextView subclass, so the delete key reaches the else branch, which
        // removes the character before the cursor when index > 0: text 123 with the cursor at 3
        // becomes 12, and at position 0 nothing is removed.
        if(view instanceof TextView)
        {
            String value = ((TextView)view).getText().toString();
            if(!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value))
                editable.insert(index, value);
            else if("X".equalsIgnoreCase(value))
                editable.insert(index, "X");
            else
            if((view instanceof Button) && "done".equals(tag))
            {
                dismiss();
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
            }
        } else
        if((view instanceof ImageView) && "del".equalsIgnoreCase(tag) && 
            editable != null && editable.length() > 0 && index > 0)
            editable.delete(index - 1, index);
    }

    public final void show()
    {
        try
        {
            // Tries, by platform level, to stop the system keyboard from opening when the target
            // gains focus.
            if(Build.VERSION.SDK_INT >= 16)
            {
                target.setShowSoftInputOnFocus(false);
            } else
            if(Build.VERSION.SDK_INT >= 14)
                try
                {
                    // Looks the method up by name through reflection; if it is absent, input type
                    // 0 (TYPE_NULL) is set instead, and other failures are only logged.
                    Method setSoftInputShownOnFocus = android.widget.EditText.class.getMethod("setSoftInputShownOnFocus", new Class[] {
                        Boolean.TYPE
                    });
                    setSoftInputShownOnFocus.setAccessible(true);
                    setSoftInputShownOnFocus.invoke(target, new Object[] {
                        Boolean.valueOf(false)
                    });
                }
                catch(NoSuchMethodException e)
                {
                    target.setInputType(0);
                    Logger.log(e);
                }
                catch(Exception e)
                {
                    Logger.log(e);
                }
            else
                target.setInputType(0);
        }
        catch(Exception e)
        {
            // Because failures here are only logged, super.show() still runs.
            Logger.log(e);
        }
        super.show();
        current = this;
    }

    public final void dismiss()
    {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService("input_method");
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        super.dismiss();
        // Runs after the dialog is dismissed, with 25dp converted to pixels.
        new KeyboardAdjuster(context).adjustForKeyboard((int)ScreenUtils.dipToPx(25F));
        current = null;
    }

    public final void onFocusChange(View view, boolean hasFocus)
    {
    }

}

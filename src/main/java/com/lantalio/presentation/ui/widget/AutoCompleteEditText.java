/*
 * Text field that suggests email suffixes: each constructor loads a suffix list from a string
 * array resource into an adapter, and filtering and text replacement act only on the part from "@"
 * onward, so a chosen suggestion is joined to the local part typed so far.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.lantalio.qua.R;

/**
 * AutoCompleteTextView的继承类， 完成自动填充邮箱后缀操作
 *
 */
public class AutoCompleteEditText extends AutoCompleteTextView {
    private final static String TAG = "AutoCompleteEditText";
    private String[] emailSufixs;
    
    public AutoCompleteEditText(Context context) {
        super(context);
        initEmailAdapter(context);
    }
    
    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEmailAdapter(context);
    }
    
    public AutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEmailAdapter(context);
    }
    
    public void setAdapterString(String[] emailSufixs) {
        // Null or empty arrays are ignored, so the current suffix list and adapter stay in place.
        if (emailSufixs == null || emailSufixs.length <= 0) {
            return;
        }
        this.emailSufixs = emailSufixs;
        setAdapter(new AutoFillMailAdapter(this, getContext(), emailSufixs));
    }
    
    private void initEmailAdapter(Context context) {
        emailSufixs = getResources().getStringArray(R.array.inter_flight_email_address);
        AutoFillMailAdapter adapter = new AutoFillMailAdapter(this, context, emailSufixs);
        setAdapter(adapter);
        // Filtering starts after a single typed character.
        setThreshold(1);
        setOnFocusChangeListener(new AutoCompleteFocusListener(this));
    }
    
    @Override
    protected void replaceText(CharSequence text) {
        String curText = getText().toString();
        int index = curText.indexOf("@");
        if(index != -1) {
            curText = curText.substring(0, index);
        }
        super.replaceText(curText + text);
    }
    
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        String txt = text.toString();
        int index = txt.indexOf("@");
        if(index == -1) {
            // Without "@", only a local part of letters, digits or underscores filters with "@"
            // alone; input like "a.b" hides the list.
            if(txt.matches("^[a-zA-Z0-9_]+$")) {
                super.performFiltering("@", keyCode);
            } else {
                dismissDropDown();
            }
        } else {
            // "bob@gm" filters with "@gm".
            super.performFiltering(txt.substring(index), keyCode);
        }
    }
}

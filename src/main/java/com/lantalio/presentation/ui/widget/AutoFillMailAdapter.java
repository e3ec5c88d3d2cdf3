/*
 * Supplies rows for an email suggestion dropdown by appending each item string to the part of the
 * typed text before '@'. For example, typed "abc@d" with item "XYZ" shows "abcXYZ"; if no '@' has
 * been typed, the whole text is kept.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantalio.qua.R;

final class AutoFillMailAdapter extends ArrayAdapter<String> {
    final AutoCompleteEditText editText;

    public AutoFillMailAdapter(AutoCompleteEditText autoCompleteEditText, Context context, String[] strArr) {
        super(context, R.layout.edt_auto_fill_mail_address, strArr);
        editText = autoCompleteEditText;
    }

    @Override // android.widget.ArrayAdapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        // Rows are recycled: the TextView is stored as the row's tag on first inflation, so reused
        // rows skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.edt_auto_fill_mail_address, null, false);
            textView = (TextView) view.findViewById(R.id.tv_mail_address);
            view.setTag(textView);
        } else {
            textView = (TextView) view.getTag();
        }
        // Typed text up to '@', followed by the suggested domain
        String obj = this.editText.getText().toString();
        // Only the first '@' counts; everything after it is dropped, so a partly typed domain is
        // replaced by the item.
        int indexOf = obj.indexOf("@");
        if (indexOf != -1) {
            obj = obj.substring(0, indexOf);
        }
        textView.setText(obj + ((String) getItem(i)));
        return view;
    }
}

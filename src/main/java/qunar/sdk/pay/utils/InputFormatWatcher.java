/*
 * TextWatcher that rewrites its EditText after each change. Mode 1 leaves the text alone, mode 2
 * spaces a phone number as 3-4-4, and any other mode only trims it. After rewriting, it moves the
 * caret to the end. lastLength records the length it produced, which stops setText from
 * retriggering the watcher in an endless loop.
 */
package qunar.sdk.pay.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于格式化EditText中输入的内容，按模式在指定位置插入空格：模式1不格式化，模式2按3/7位加空格。
 */
public class InputFormatWatcher implements TextWatcher {

    private final EditText editText;
    private int mode;
    public InputFormatWatcher(final EditText editText, int mode) {
        this.editText = editText;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mode == 1) {// 模式1不做格式化
            return;
        }
        // Reads the field itself instead of s; the two hold the same text while this callback
        // runs.
        String text = editText.getText().toString().trim();
        int currentLength = text.length();
        //防止死循环
        if (lastLength == currentLength) {
            return;
        }
        if (text.length() > 0) {  //有输入内容时才格式化
            switch (mode) {
                case 1:
                    text = formatIdSpacing(text);
                    break;
                case 2:
                    // For example, "13812345678" becomes "138 1234 5678".
                    text = formatPhoneSpacing(text);
                    break;
                default:
                    break;
            }
            lastLength = text.trim().length();
            editText.setText(text.trim());
            // The caret goes to the end because the inserted spaces shift any earlier position.
            editText.setSelection(lastLength);
        }

    }

    /**
     * Starts at 0, so an empty field returns at the guard without any formatting.
     */
    private int lastLength;


    //    手机号 3 7 空格
    private static String formatPhoneSpacing(String originStr) {
        List<Integer> spacePlaces = new ArrayList<>();
        spacePlaces.add(3);
        spacePlaces.add(7);
        return insertSpaces(originStr, spacePlaces);

    }


    //    身份证加空格，前6后四
    private static String formatIdSpacing(String originStr) {
        // For an 18-character ID this gives groups of 6, 8 and 4 characters.
        List<Integer> spacePlaces = new ArrayList<>();
        spacePlaces.add(6);
        spacePlaces.add(14);
        return insertSpaces(originStr, spacePlaces);
    }

    private static String insertSpaces(String originStr, List<Integer> spaceIdx) {
        String result = "";
        if (!TextUtils.isEmpty(originStr)) {
            // Existing spaces are stripped first, so the indices count only the real characters.
            StringBuilder sb = new StringBuilder(originStr.replaceAll("\\s", ""));
            if (spaceIdx != null && spaceIdx.size() > 0) {
                //倒过来插入空格
                for (int i = spaceIdx.size() - 1; i >= 0; i--) {
                    Integer idx = spaceIdx.get(i);
                    // An index at or past the end is skipped, so "1381" becomes "138 1" and "138"
                    // gets no trailing space.
                    if (idx != null && idx < sb.length()) {
                        sb.insert(idx, " ");
                    }
                }
            }
            result = sb.toString().trim();
        }
        return result;
    }


    @Override
    public void afterTextChanged(Editable s) {

    }
}

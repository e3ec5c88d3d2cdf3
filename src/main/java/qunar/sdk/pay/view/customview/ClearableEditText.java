/*
 * Text field that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. The icon is the right compound drawable set in layout,
 * or a default drawable when none is set. Focus and text changes both end in setCancelVisible,
 * which swaps the right drawable between the icon and the drawables saved on its first call.
 * setStyle optionally switches the typeface style between filled and empty text.
 */
package qunar.sdk.pay.view.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import qunar.sdk.pay.R;
import qunar.sdk.pay.utils.ColorPalette;

public class ClearableEditText extends EditText implements TextWatcher, View.OnFocusChangeListener{

    private boolean styled;
    private int filledStyle;
    private int emptyStyle;
    private Drawable cancelIcon;
	/**
	 * Set on ACTION_DOWN when the press lands on the visible icon, and read on ACTION_UP to decide
	 * whether to clear.
	 */
	private boolean cancelPressed;
    /**
     * Snapshot of the four compound drawables (left, top, right, bottom), taken the first time
     * visibility changes and used to put back the right drawable when the icon is hidden.
     */
    private Drawable[] compoundDrawables;
    private boolean focused;

    public ClearableEditText(final Context context) {
        super(context);
        cancelIcon = getCompoundDrawables()[2]; // right
        // The icon is sized to its intrinsic width and height only outside the layout editor
        // preview.
        if (!isInEditMode()) {
        	if(cancelIcon == null){
        		cancelIcon=getResources().getDrawable(R.drawable.qmp_sdk_btn_delete);
        	}
	        cancelIcon.setBounds(0, 0, cancelIcon.getIntrinsicWidth(),
	                cancelIcon.getIntrinsicHeight());
        }
        setHintTextColor(ColorPalette.borderColor);
        // The field listens to its own text and focus, so the icon tracks both without outside
        // wiring.
        this.addTextChangedListener(this);
        setOnFocusChangeListener(this);
    }

    public ClearableEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        cancelIcon = getCompoundDrawables()[2]; // right
        if (!isInEditMode()) {
        	if(cancelIcon == null){
        		cancelIcon=getResources().getDrawable(R.drawable.qmp_sdk_btn_delete);
        	}
	        cancelIcon.setBounds(0, 0, cancelIcon.getIntrinsicWidth(),
	                cancelIcon.getIntrinsicHeight());
        }
        setHintTextColor(ColorPalette.borderColor);
        this.addTextChangedListener(this);
        setOnFocusChangeListener(this);
    }

    /**
     * Until this is called, text changes never touch the typeface; afterwards each change applies
     * filledStyle for non-empty text and emptyStyle for empty text.
     */
    public void setStyle(final int filledStyle, final int emptyStyle) {
        styled = true;
        this.filledStyle = filledStyle;
        this.emptyStyle = emptyStyle;
    }

    /**
     * Shows the icon for non-empty text and hides it for empty text, whatever the focus state.
     */
    public void updateCancelIcon() {
        setCancelVisible(getText().length() > 0);
    }

    private void setCancelVisible(final boolean canSee) {
        if (compoundDrawables == null) {
            compoundDrawables = getCompoundDrawables();
        }
        if (canSee) {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0],
                    compoundDrawables[1], cancelIcon, compoundDrawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0],
                    compoundDrawables[1], compoundDrawables[2],
                    compoundDrawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // ACTION_MASK drops the pointer-index bits, so only the action code is compared.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The hit area is measured from the right edge. With width 300, right padding 10
                // and icon width 40, any touch with x above 250 counts while the icon is shown.
                cancelPressed = cancelIcon != null && getCompoundDrawables()[2] == cancelIcon
                        && event.getX() > getWidth()
                        - getPaddingRight() - cancelIcon.getIntrinsicWidth();
                break;

            case MotionEvent.ACTION_UP:
                // The release position is not checked again, so a press that began on the icon
                // clears the text wherever it ends.
                if (cancelPressed) {
                    setText("");
                    setCancelVisible(false);
                }
                break;
            default:
                break;
        }
        // The event always goes on to EditText, so cursor placement and keyboard handling still
        // happen after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        this.focused = hasFocus;
        // Losing focus hides the icon even when text remains.
        if (hasFocus) {
            updateCancelIcon();
        } else {
            setCancelVisible(false);
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
            final int before, final int count) {
        // Text set while the field is unfocused leaves the icon hidden.
        if (focused) {
            updateCancelIcon();
        }
        if (styled) {
            setTypeface(null, getText().length() > 0 ? filledStyle : emptyStyle);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
            final int count, final int after) {}

    @Override
    public void afterTextChanged(final Editable s) {}

}

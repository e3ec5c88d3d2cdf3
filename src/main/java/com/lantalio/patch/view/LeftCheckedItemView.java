/*
 * Checkable row that shows an icon to the left of its text, in multi-choice or single-choice mode
 * as set by a styled attribute. In multi mode the icon stays visible and only its selected state
 * follows the checked flag. In single mode the icon is visible only while the row is checked.
 * setChecked drives both the icon and the text's selected state, and toggle goes through it.
 */
package com.lantalio.patch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.patch.R;

public class LeftCheckedItemView extends LinearLayout implements Checkable {

	private ImageView icon;
	private TextView content;
	private boolean isChecked;
	/**
	 * Read from attribute index 0; false gives multi-choice behaviour.
	 */
	private boolean isSingleMode = false;

	public LeftCheckedItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.pub_pat_LeftCheckedItemView);
		if (ta != null) {
			isSingleMode = ta.getBoolean(
					0,false);
			ta.recycle();
		}

		inflate(getContext(), R.layout.pub_pat_left_checked_item, this);
		icon = (ImageView) findViewById(R.id.pub_pat_iv1);
		content = (TextView) findViewById(R.id.pub_pat_tv1);

		// The two modes use different drawables, and the single-choice one starts invisible
		// because a new row is unchecked.
		if (!isSingleMode) {
			icon.setBackgroundResource(R.drawable.pub_pat_filter_multi_choice);
		} else {
			icon.setBackgroundResource(R.drawable.pub_pat_choose);
			icon.setVisibility(INVISIBLE);
		}
	}

	public LeftCheckedItemView(Context context) {
		this(context, null);
	}

	@Override
	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * This replaces the mode's default drawable without changing the icon's visibility.
	 */
	public void setIcon(int id) {
		if (icon != null) {
			icon.setBackgroundResource(id);
		}
	}

	public void setContentColor(int id) {
		if (content != null){
			content.setTextColor(id);
		}
	}

	@Override
	public void setChecked(boolean checked) {
		// Setting the current value again does nothing, so visibility only updates when the state
		// actually changes.
		if (isChecked != checked) {
			isChecked = checked;
			if (!isSingleMode) {
				icon.setSelected(isChecked);
				icon.setVisibility(VISIBLE);
			} else {
				icon.setSelected(isChecked);
				icon.setVisibility(isChecked ? VISIBLE : INVISIBLE);
			}
			content.setSelected(isChecked);
		}
	}

	public void setContent(CharSequence str) {
		content.setText(str);
	}

	@Override
	public void toggle() {
		setChecked(!isChecked);
	}

}

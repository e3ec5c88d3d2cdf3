/*
 * TextView that always reports itself as focused.
 */
package qunar.sdk.pay.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 解决跑马灯
 * 
 * 跑马灯要求,text内容不能是list里面的.複寫一下
 * 
 * 
 */
public class QPayScrollTextView extends TextView {

	public QPayScrollTextView( Context context ) {
		super(context);
	}

	public QPayScrollTextView( Context context, AttributeSet attrs ) {
		super(context, attrs);
	}

	public QPayScrollTextView( Context context, AttributeSet attrs, int defStyle ) {
		super(context, attrs, defStyle);
	}

	/**
	 * 跑马灯要求,text内容不能是list里面的.複寫一下
	 */
	@Override
	public boolean isFocused() {
		// TextView scrolls marquee text only while it counts as focused or selected, so always
		// returning true keeps the marquee running even when the view never takes focus, such as
		// inside a list row.
		return true;
	}
}

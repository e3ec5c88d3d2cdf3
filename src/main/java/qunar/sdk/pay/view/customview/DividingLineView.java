/*
 * View that draws only a filled rectangle of one fixed color over its whole drawing area, so the
 * size set by layout decides the line's thickness.
 */
package qunar.sdk.pay.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class DividingLineView extends View {
	public DividingLineView(Context context, AttributeSet att) {
		super(context, att);
	}

	public DividingLineView(Context context) {
		super(context);
	}

	private Paint paint;
	private Rect bounds;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Rect and Paint are created on the first draw and reused, so later draws allocate
		// nothing.
		if (bounds == null)
			bounds = new Rect();
		getDrawingRect(bounds);

		if (paint == null)
			paint = new Paint();
		paint.setColor(0x99d1d3d4);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(bounds, paint);
	}
  
}

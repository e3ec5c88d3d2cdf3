package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.view.View;

public class AnimatedView extends View{
	private int target = 0;
	
	public AnimatedView(Context context) {
		super(context);
	}

	 /*
     * XFactor is an arbitrary property created for AnimatedView;
     * it places the view at the given fraction of the target x position.
     */
	public void setXFactor(float xFactor){
		// Example: target 200, factor 0.5 sets x to 100; until setTarget runs, x stays 0.
		setX(target * xFactor);
	}
	
	public void setTarget(int target) {
		this.target = target;
	}
}

/*
 * Lets any thread show a toast by posting a ToastRunnable to the main looper, so the shared toast
 * field is only read and written on that thread.
 */
package com.lantalio.hy.debug.fragment.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
	
	/**
	 * Holds the toast currently on screen, or null before the first one; ToastRunnable replaces it
	 * on each call.
	 */
	static Toast toast = null;
	private static Handler handler = new Handler(Looper.getMainLooper());

	public static void show(final Context context, final String message) {
		handler.post(new ToastRunnable(context, message));
	}
}

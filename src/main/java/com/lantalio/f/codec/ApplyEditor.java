/*
 * Pairs a SharedPrefsStore with a SharedPreferences editor; putTagged calls apply() through the
 * editor field.
 */
package com.lantalio.f.codec;

import android.content.SharedPreferences;

final class ApplyEditor {
	final SharedPrefsStore store;
	final SharedPreferences.Editor editor;

	ApplyEditor(SharedPrefsStore store, SharedPreferences.Editor editor) {
		this.store = store;
		this.editor = editor;
	}
}

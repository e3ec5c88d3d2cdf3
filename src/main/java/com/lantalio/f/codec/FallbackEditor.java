/*
 * Holds a store and an editor; putTagged applies its empty-value write through the editor field.
 */
package com.lantalio.f.codec;

import android.content.SharedPreferences;

final class FallbackEditor {
	final SharedPrefsStore store;
	final SharedPreferences.Editor editor;

	FallbackEditor(SharedPrefsStore store, SharedPreferences.Editor editor) {
		this.store = store;
		this.editor = editor;
	}
}

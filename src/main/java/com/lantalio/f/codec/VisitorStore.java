/*
 * Gives app code one typed key-value store per package: the package name picks the preferences
 * file and a namespace, "visitor" by default, scopes the keys. Every put, get, remove, contains,
 * getAll and clear call passes straight to a SharedPrefsStore. A static helper reads an asset and
 * runs it through CodecFacade.decode.
 */
package com.lantalio.f.codec;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Map;

public final class VisitorStore {
	private static int counter = 0;
	private String namespace;
	private KeyValueStore store;

	public static VisitorStore createDefault(Context context) {
		return VisitorStore.create(context, "visitor");
	}

	public static VisitorStore create(Context context, String namespace) {
		return new VisitorStore(context, namespace);
	}

	private VisitorStore(Context context, String namespace) {
		// A null or empty package name becomes an empty file name.
		this(context, TextUtils.isEmpty(context.getPackageName()) ? "" : context.getPackageName(), namespace);
	}

	private VisitorStore(Context context, String preferencesName, String namespace) {
		// The field called namespace holds the preferences file name; the namespace argument,
		// defaulting to "visitor" when empty, goes to SharedPrefsStore to prefix keys.
		this.namespace = preferencesName;
		this.store = SharedPrefsStore.create(context, this.namespace, TextUtils.isEmpty(namespace) ? "visitor" : namespace);
	}

	/**
	 * Appends the value's string form to an existing non-empty string and stores plain text, so it
	 * reads back through getString, not getSerializable; e.g. "ab" plus 3 gives "ab3". With no
	 * existing string, a null value returns false; with one, a null appends "null".
	 */
	public final <T extends Serializable> boolean appendSerializable(String key, T value) {
		String str = this.getString(key, null);
		if (!TextUtils.isEmpty(str)) {
			str = str + value;
			return this.putString(key, str);
		} else {
			if (value != null) {
				return this.putString(key, String.valueOf(value));
			}
		}
		return false;
	}

	// ==============================put
	public final boolean putString(String key, String val) {
		return this.store.put(key, val);
	}

	public final boolean putBoolean(String key, boolean val) {
		return this.store.put(key, val);
	}

	public final boolean putInt(String key, int val) {
		return this.store.put(key, val);
	}

	public final boolean putLong(String key, long val) {
		return this.store.put(key, val);
	}

	public final boolean putSerializable(String key, Serializable val) {
		return this.store.put(key, val);
	}

	// ==============================get
	public final boolean getBoolean(String key, boolean defValue) {
		return this.store.getBoolean(key, defValue);
	}

	public final <T extends Serializable> T getSerializable(String key) {
		return this.store.get(key);
	}

	public final int getInt(String key, int defValue) {
		return this.store.getInt(key, defValue);
	}

	public final long getLong(String key, long defValue) {
		return this.store.getLong(key, defValue);
	}

	public final String getString(String key, String defValue) {
		return this.store.getString(key, defValue);
	}

	// ========================
	public final boolean remove(String key) {
		return this.store.remove(key);
	}

	public final boolean contains(String key) {
		return this.store.contains(key);
	}

	public final Map<String, Object> getAll() {
		return this.store.getAll();
	}

	/**
	 * Reads the whole asset in 1024-byte chunks, then passes it through CodecFacade.decode; any
	 * open or read failure returns null and skips decoding.
	 */
	private static byte[] readAssetBytes(Context context, String assetName) {
		byte[] decode = null;
		InputStream assetInputStream = null;
		ByteArrayOutputStream os = null;
		try {
			os = new ByteArrayOutputStream();
			assetInputStream = context.getAssets().open(assetName);
			byte[] b = new byte[1024];
			int len = -1;
			while ((len = assetInputStream.read(b)) != -1) {
				os.write(b, 0, len);
			}
			os.flush();
			decode = os.toByteArray();
		} catch (Throwable e) {
			decode = null;
		} finally {
			if (assetInputStream != null) {
				try {
					assetInputStream.close();
				} catch (IOException e) {
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
		}
		if (decode != null) {
			decode = CodecFacade.decode(decode);
		}
		return decode;
	}

	public static byte[] loadAsset(Context context, String assetName) {
		return VisitorStore.readAssetBytes(context, assetName);
	}

	public final boolean clear() {
		return this.store.clear();
	}

}

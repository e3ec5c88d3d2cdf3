/*
 * Keeps typed values in a private SharedPreferences file under keys prefixed by a hex digest of
 * the namespace, so several namespaces can share one file. Each put builds one tag byte followed
 * by the payload (big-endian integers, UTF-8 text, a boolean byte or Java-serialized bytes).
 * putTagged passes that through CodecFacade.encode and stores it as a Base64 string. getTagged
 * reverses the steps and checks the tag; typed getters return their default on any failure. getAll
 * and clear touch only keys carrying this namespace's prefix.
 */
package com.lantalio.f.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SharedPrefsStore implements KeyValueStore {
	/**
	 * Several stores with different namespaces can open the same file, because every key carries
	 * namespacePrefix().
	 */
	private SharedPreferences prefs;
	private String namespace;

	private SharedPrefsStore(Context context, String preferencesName, String namespace) {
		prefs = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		this.namespace = namespace;
	}

	public static KeyValueStore create(Context context, String preferencesName, String namespace) {
		return new SharedPrefsStore(context, preferencesName, namespace);
	}

	// Stores the value as Base64 of the encoded bytes, with the type tag as first byte.
	private boolean putTagged(int tag, String key, byte[] valueBytes) {
		boolean IOS9;
		// A null or empty payload skips the tag and encoding and stores an empty string, which
		// getTagged reads back as null, so getters return their defaults while contains still
		// reports the key.
		if (valueBytes == null || valueBytes.length == 0) {
			final SharedPreferences.Editor editor = this.prefs.edit();
			editor.putString(namespacePrefix() + key, "");
			// apply() exists from API 9 on and writes asynchronously without a result, so success
			// is assumed; older levels use commit() and return its outcome.
			if ((Build.VERSION.SDK_INT >= 9)) {
				new FallbackEditor(this, editor).editor.apply();
				return true;
			} else {
				IOS9 = editor.commit();
			}
			return IOS9;
		}

		try {
			// Layout is one tag byte then the payload, e.g. put(key, true) builds {6, 1} before
			// CodecFacade.encode and Base64 NO_WRAP, which keeps the string on one line.
			final byte[] b = new byte[valueBytes.length + 1];
			b[0] = (byte) tag;
			System.arraycopy(valueBytes, 0, b, 1, valueBytes.length);
			final byte[] encode = CodecFacade.encode(b);
			final SharedPreferences.Editor editor = this.prefs.edit();
			String string = Base64.encodeToString(encode, Base64.NO_WRAP);
			editor.putString(namespacePrefix() + key, string);

			if (Build.VERSION.SDK_INT < 9) {
				IOS9 = editor.commit();
			} else {
				new ApplyEditor(this, editor).editor.apply();
				return true;
			}
		} catch (Throwable ignore) {
			// Any failure while copying, encoding or editing reports false instead of throwing.
			IOS9 = false;
		}
		return IOS9;
	}

	/**
	 * Returns null for a null or empty string; otherwise reverses putTagged with Base64 decode
	 * then CodecFacade.decode, and exceptions from decoding propagate to the caller.
	 */
	private static byte[] decodeValue(String base64Value) {
		byte[] bytes = null;
		if (!TextUtils.isEmpty(base64Value)) {
			byte[] decode = Base64.decode(base64Value, Base64.NO_WRAP);
			bytes = CodecFacade.decode(decode);
		}
		return bytes;
	}

	/**
	 * Returns the payload without its tag, or null when the key is absent or stored empty; a tag
	 * other than the requested one throws, which each typed getter catches to return its default,
	 * e.g. getString on a key written by put(key, 5).
	 */
	private byte[] getTagged(int tag, String key) {
		byte[] b = decodeValue(this.prefs.getString(namespacePrefix() + key, null));
		if (b != null && b.length > 0) {
			if (b[0] == (byte) tag) {
				final byte[] valueBytes = new byte[b.length - 1];
				System.arraycopy(b, 1, valueBytes, 0, valueBytes.length);
				return valueBytes;
			} else {
				throw new RuntimeException("");
			}
		}
		return b;
	}

	@Override
	public final boolean put(String key, int val) {
		// Big-endian: 0x01020304 becomes {1, 2, 3, 4}, the order bytesToInt reads back.
		return putTagged(2, key, new byte[] { (byte) (val >>> 24), (byte) (val >>> 16), (byte) (val >>> 8), (byte) val });
	}

	@Override
	public final boolean put(String key, long val) {
		byte[] bytes = new byte[8];
		for (int i = 0; i < 8; i++) {
			// The shift runs from 56 bits for i = 0 down to 0 for i = 7, most significant byte
			// first.
			bytes[i] = (byte) (val >>> 8 * (8 - 1 - i));
		}
		return putTagged(3, key, bytes);
	}

	@Override
	public final boolean put(String key, String val) {
		byte[] string2byte = null;
		try {
			// A null string gives a null payload, which putTagged stores as empty.
			string2byte = val == null ? null : val.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return this.putTagged(7, key, string2byte);
	}

	@Override
	public final boolean put(String key, boolean val) {
		return putTagged(6, key, new byte[] { (byte) (val ? 1 : 0) });
	}

	@Override
	public final boolean put(String key, Serializable val) {
		// Stays null for a null value, which putTagged stores as empty.
		byte[] bytes = null;
		if (val != null) {
			ByteArrayOutputStream bos = null;
			ObjectOutputStream oos = null;
			try {
				bos = new ByteArrayOutputStream();
				oos = new ObjectOutputStream(bos);
				oos.writeObject(val);
				oos.flush();
				bytes = bos.toByteArray();
			} catch (IOException e) {
				// A write failure returns false before anything is stored; the finally block still
				// closes both streams.
				return false;
			} finally {
				if (oos != null) {
					try {
						oos.close();
					} catch (IOException e2) {
					}
				}
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e3) {
					}
				}
			}
		}
		return putTagged(8, key, bytes);
	}

	@Override
	public final int getInt(String key, int defValue) {
		int ret = defValue;
		try {
			byte[] b = getTagged(2, key);
			if (b != null) {
				// A payload shorter than four bytes throws in bytesToInt and falls back to
				// defValue.
				ret = bytesToInt(b);
			}
		} catch (Throwable ignore) {
		}
		return ret;
	}

	@Override
	public final long getLong(String key, long defValue) {
		long ret = defValue;
		try {
			byte[] b = getTagged(3, key);
			if (b != null) {
				ret = bytesToLong(b);
			}
		} catch (Throwable ignore) {
		}
		return ret;
	}

	@Override
	public final String getString(String key, String defValue) {
		String ret = defValue;
		try {
			byte[] b = getTagged(7, key);
			if (b != null) {
				String string = new String(b, "UTF-8");
				ret = string;
			}
		} catch (Throwable ignore) {
		}
		return ret;
	}

	@Override
	public final boolean getBoolean(String key, boolean defValue) {
		boolean ret = defValue;
		try {
			byte[] b = getTagged(6, key);
			if (b != null) {
				// Only byte value 1 reads as true; any other byte reads as false.
				ret = (b[0] == 1);
			}
		} catch (Throwable ignore) {
		}
		return ret;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final <T extends Serializable> T get(String key) {
		T ret = null;
		final byte[] b;
		ObjectInputStream fi = null;
		try {
			b = getTagged(8, key);
			if (b != null) {
				fi = new ObjectInputStream(new ByteArrayInputStream(b));
				// The cast is unchecked, so a stored object of another class surfaces as
				// ClassCastException at the caller's assignment, not here; any read failure
				// returns null.
				ret = (T) fi.readObject();
			}
		} catch (Throwable e) {
			ret = null;
		} finally {
			if (fi != null) {
				try {
					fi.close();
				} catch (IOException e) {
				}
			}
		}
		return ret;
	}

	@Override
	public final boolean remove(String key) {
		boolean ret = false;
		try {
			final SharedPreferences.Editor editor = this.prefs.edit();
			editor.remove(namespacePrefix() + key);
			// Unlike the puts, removal always uses commit(), so the result reflects a synchronous
			// write.
			ret = editor.commit();
		} catch (Exception e) {
		}
		return ret;
	}

	@Override
	public final boolean contains(String key) {
		boolean ret = false;
		try {
			// Checks raw key presence, so a key stored as empty counts even though getters return
			// defaults for it.
			ret = this.prefs.contains(namespacePrefix() + key);
		} catch (Exception e) {
		}
		return ret;
	}

	@Override
	public final Map<String, Object> getAll() {
		Map<String, Object> retval = new HashMap<String, Object>();
		{
			Map<String, ?> map = this.prefs.getAll();
			if (map != null && !map.isEmpty()) {
				// Copies matching entries with the prefix stripped, e.g. "<digest>_name" becomes
				// "name", before their values are decoded below.
				String keyPrefix = namespacePrefix();
				for (String key : map.keySet()) {
					if (key.startsWith(keyPrefix)) {
						Object value = map.get(key);
						retval.put(key.substring(keyPrefix.length()), value);
					}
				}
			}
		}
		// Replacing the value of an existing key during iteration is not a structural change, so
		// the keySet iterator stays valid.
		Iterator<String> iter = retval.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			Object val = null;
			// Concatenation turns any stored type into text; an empty string decodes to null and
			// leaves the value null.
			final byte[] bytes = decodeValue(retval.get(key) + "");
			if (bytes != null && bytes.length > 0) {
				// Unknown tags fall through the switch and leave val null; tags 0, 1, 4 and 5 are
				// decoded here although no put method in this class writes them.
				int tag = bytes[0];
				int start = 1;
				byte[] valueBytes = new byte[bytes.length - 1];
				System.arraycopy(bytes, start, valueBytes, 0, valueBytes.length);
				// Type tags: 0 raw bytes, 1 short, 2 int, 3 long, 4 float, 5 double,
				// 6 boolean, 7 string, 8 serialized object
				switch (tag) {
				case 0:
					val = valueBytes;
					break;
				case 2:
					val = bytesToInt(valueBytes);
					break;
				case 3:
					val = bytesToLong(valueBytes);
					break;
				case 6:
					val = (valueBytes[0] == 1);
					break;
				case 7:
					try {
						val = new String(valueBytes, "UTF-8");
					} catch (UnsupportedEncodingException e) {
					}
					break;
				case 1:
					short s = 0;
					for (int i = 0; i < 2; i++) {
						// The compound += narrows back to short, e.g. {0x01, 0x02} gives 256 + 2 =
						// 258.
						s += (valueBytes[i] & 0x000000FF) << 8 * (2 - 1 - i);
					}
					val = s;
					break;
				case 4:
					// Reuses the big-endian int reader and reinterprets the bits as an IEEE 754
					// float; tag 5 does the same with long and double.
					val = Float.intBitsToFloat(bytesToInt(valueBytes));
					break;
				case 5:
					val = Double.longBitsToDouble(bytesToLong(valueBytes));
					break;
				case 8:
					ObjectInputStream fi1 = null;
					try {
						fi1 = new ObjectInputStream(new ByteArrayInputStream(valueBytes));
						val = fi1.readObject();
					} catch (Throwable e) {
					} finally {
						if (fi1 != null) {
							try {
								fi1.close();
							} catch (IOException e) {
							}
						}
					}
					break;
				}
			}
			retval.put(key, val);
		}
		return retval;
	}

	@Override
	public final boolean clear() {
		boolean isSuc = false;
		Map<String, ?> map = this.prefs.getAll();
		if (map != null && !map.isEmpty()) {
			// Collects this namespace's keys, then removes them in one commit; returns false when
			// none match.
			List<String> removeKeys = new ArrayList<String>();
			String keyPrefix = namespacePrefix();
			for (String key : map.keySet()) {
				if (key.startsWith(keyPrefix)) {
					removeKeys.add(key);
				}
			}
			if (removeKeys != null && !removeKeys.isEmpty()) {
				final SharedPreferences.Editor editor = this.prefs.edit();
				for (String key : removeKeys) {
					editor.remove(key);
				}
				isSuc = editor.commit();
			}
		}
		return isSuc;
	}

	// Big-endian
	private static int bytesToInt(byte[] bytes) {
		int ret = 0;
		for (int i = 0; i < 4; i++) {
			// Masking with 0xFF stops sign extension, so byte 0x80 adds 128 shifted rather than
			// -128; {0xFF, 0xFF, 0xFF, 0xFF} sums to -1 through int overflow.
			ret += (bytes[i] & 0xFF) << 8 * (4 - 1 - i);
		}
		return ret;
	}

	// Big-endian
	private static long bytesToLong(byte[] bytes) {
		long ret = 0;
		for (int i = 0; i < 8; i++) {
			// 0xFFL keeps the arithmetic in long; an int shifted by 56 would only move 24 bits,
			// since int shift counts are taken modulo 32.
			ret += (bytes[i] & 0xFFL) << 8 * (8 - 1 - i);
		}
		return ret;
	}

	/**
	 * Every stored key is this prefix plus the caller's key; a null namespace makes hexDigest
	 * return null, which StringBuilder appends as "null", giving "null_".
	 */
	private String namespacePrefix() {
		StringBuilder sb = new StringBuilder();
		sb.append(hexDigest(this.namespace));
		sb.append('_');
		return sb.toString();
	}

	private static String hexDigest(String str) {
		if (str == null) {
			return null;
		}
		String value = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			messageDigest.update(str.getBytes());
			byte[] digest = messageDigest.digest();
			StringBuilder sb = new StringBuilder();
			// Each digest byte becomes two lowercase hex digits, zero-padded, e.g. 0x0A gives
			// "0a".
			for (int i = 0; i < digest.length; i++) {
				String h = Integer.toHexString(digest[i] & 0xFF);
				if (h.length() == 1) {
					sb.append('0');
				}
				sb.append(h);
			}
			value = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// If the algorithm lookup fails, the decimal String.hashCode, possibly negative, is
			// used so a prefix is still produced.
			value = String.valueOf(str.hashCode());
		}
		return value;
	}

}

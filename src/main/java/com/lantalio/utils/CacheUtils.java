/*
 * Wraps the default SharePreference store and the app's private file storage as static helpers.
 * Primitives and strings go straight to the default store. Objects are written as JSON with
 * JsonUtils and read back with JsonUtils or fastjson. Every getter swallows exceptions and returns
 * a fallback (0, the caller's default, or null), so a missing or malformed entry does not throw to
 * callers. The two deprecated file methods write and read Java-serialized objects, and delete the
 * file on an I/O error.
 */
package com.lantalio.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.json.JsonUtils;
import com.lantalio.storage.SharePreference;
import com.lantalio.tools.log.LogUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharePreference 及序列化文件的缓存工具
 */
public final class CacheUtils {

    /**
     * Backing store for every put and get in this class; it is created when the class loads, so
     * QApplication's context must already exist at that point.
     */
    private static SharePreference prefs = SharePreference.getDefault(QApplication.getContext());
    private static SharePreference cacheStore = SharePreference.get(QApplication.getContext(), "CACHE");

    public static void remove(String key) {
        prefs.remove(key);
    }

    public static void putString(String key, String value) {
        // A null value is dropped rather than stored, so any earlier value for the key stays in
        // place.
        if (value != null){
            prefs.putString(key, value);
        }
    }

    public static void putBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        prefs.putInt(key, value);
    }

    public static void putLong(String key,long value){
        prefs.putLong(key, value);
    }

    public static void putObject(String key, Serializable object) {
        // Stored as a JSON string in the same key space as plain strings, so getString on this key
        // returns the raw JSON.
        prefs.putString(key, JsonUtils.toJson(object));
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * A missing key and a read failure both give 0, so callers cannot tell a stored 0 from an
     * absent value.
     */
    public static int getInt(String key) {
        int defaultValue = 0;
        try {
            return prefs.getInt(key, defaultValue);
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
        return defaultValue;
    }

    public static String getString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static long getLong(String key){
        long defalutValue = 0;
        try{
            return prefs.getLong(key, defalutValue);
        }catch (Exception e){
        }
        return defalutValue;
    }

    /**
     * Reads the key's JSON (null when absent) and maps it onto clazz; any exception during parsing
     * yields null.
     */
    public static <T extends Serializable> T getObject(String key, Class<T> clazz) {
        T ret = null;
        try {
            ret = JsonUtils.fromJson(prefs.getString(key, null), clazz);
            if(ret == null) {
                ret = null;
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Use this overload for generic types such as lists, where a Class cannot carry the element
     * type; fastjson parses with the full TypeReference instead.
     */
    public static <T extends Serializable> T getObject(String key, TypeReference<T> typeReference) {
        T ret = null;
        try {
            String strOut = prefs.getString(key, null);
            ret = JSON.parseObject(strOut, typeReference);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 保存序列化文件
     */
    @Deprecated
    public static boolean saveObjectToFile(Object t, String path) {
        boolean success = false;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any existing file of that name in app-private storage.
            fos = QApplication.getContext().openFileOutput(path, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(t);
            success = true;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            //如果异常，删除该缓存文件
            QApplication.getContext().deleteFile(path);
        } finally {
            // Streams are closed outer first. A failure while closing is ignored and does not
            // change the result, which is true only once writeObject has completed.
            try {
                if(oos != null)
                    oos.close();
                if(fos != null)
                    fos.close();
            } catch (IOException e) {
                //do nothing
            }
        }
        return success;
    }

    /**
     * 获取序列化文件
     */
    @Deprecated
    public static Object readObjectFromFile(String path) {
        Object temp = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = QApplication.getContext().openFileInput(path);
            ois = new ObjectInputStream(fis);
            // Any failure, including a missing file, ClassNotFoundException or a corrupt stream,
            // deletes the file and returns null.
            temp = ois.readObject();
        } catch (Exception e) {
            //如果异常，删除该缓存文件
            QApplication.getContext().deleteFile(path);
        } finally {
            try {
                if(ois != null)
                    ois.close();
                if(fis != null)
                    fis.close();
            } catch (IOException e) {
                //do nothing
            }
        }
        return temp;
    }

}

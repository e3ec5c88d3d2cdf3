/*
 * Saves and loads IHistory objects as private app files named by getHistoryName. Each file holds a
 * 4-byte big-endian version followed by the Base64 of the object's JSON. saveHistory writes this
 * layout, and loadHistory skips the version and parses the rest into the requested class. I/O
 * failures delete the file, so a damaged history is dropped. loadHistory needs a no-arg
 * constructor, both to learn the file name and as the empty result.
 */
package com.lantalio.data.bean.history;

import android.content.Context;

import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.json.JsonUtils;
import com.lantalio.utils.Base64Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 历史记录管理
 *
 */
public final class QHistory {

    private QHistory() {
    }

    public static void saveHistory(IHistory<?> history) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = QApplication.getContext().openFileOutput(history.getHistoryName(), Context.MODE_PRIVATE);
            bos = new BufferedOutputStream(fos);
            // 前4字节为版本号
            bos.write(intToByteArray(history.getHistoryVersion()));
            String json = JsonUtils.toJsonString(history);
            json = Base64Util.encode(json.getBytes());
            bos.write(json.getBytes());
        } catch (FileNotFoundException e) {
            // 文件无法打开时不保存
        } catch (IOException e) {
            // A failed write may leave a partial file, so it is removed. The finally block still
            // closes the streams.
            QApplication.getContext().deleteFile(history.getHistoryName());
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Instantiation errors propagate to the caller. Other failures return the fresh, empty
     * instance.
     */
    public static <E extends IHistory<?>> E loadHistory(Class<E> t) throws IllegalAccessException,
            InstantiationException {
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        E history = t.newInstance();
        try {
            fis = QApplication.getContext().openFileInput(history.getHistoryName());
            bis = new BufferedInputStream(fis);
            // 跳过4字节版本号
            bis.read(new byte[4], 0, 4);
            // The buffer is sized from available(), and the payload is read in one call.
            byte[] bytes = new byte[bis.available()];
            bis.read(bytes);
            String jsonString = new String(bytes);
            jsonString = new String(Base64Util.decode(jsonString));
            // A null parse keeps the newInstance object, so the caller still gets a usable empty
            // history.
            E t1 = JsonUtils.parseObject(jsonString, t);
            if (t1 != null) {
                history = t1;
            }
        } catch (FileNotFoundException e) {
            // 无历史文件时返回空记录
        } catch (IOException e) {
            QApplication.getContext().deleteFile(history.getHistoryName());
        } catch (ClassCastException e) {
            QApplication.getContext().deleteFile(history.getHistoryName());
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ex) {
            }
        }
        return history;
    }

    /**
     * Big-endian: 1 becomes {0,0,0,1} and 258 becomes {0,0,1,2}.
     */
    private static byte[] intToByteArray(int i) {
        byte[] arr = new byte[4];
        int size = arr.length - 1;
        for (int k = size; k >= 0; k--) {
            arr[k] = (byte) (i & 0xFF);
            i >>= 8;
        }
        return arr;
    }
}

/*
 * Finds a channel tag stored as a zip entry name inside the installed APK and decodes it.
 * getChannelName opens the app's sourceDir as a ZipFile and scans its entries for the first name
 * that contains the key. It then drops everything up to the first underscore, passes the rest
 * through CodecFacade.decode and reads the bytes as UTF-8. I/O errors and failures in the String
 * conversion end in an empty string rather than an exception.
 */
package com.lantalio.utils;

import android.content.Context;

import com.lantalio.f.codec.CodecFacade;
import com.lantalio.tools.log.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelReader {

    public static String getChannelName(Context context) {
        String channelName = "";
        android.content.pm.ApplicationInfo appinfo = context
                .getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String key = "QunarChannel_";

        ZipFile zipfile = null;
        try {
            // sourceDir is the path of the installed APK; if opening it throws IOException, the
            // stack trace is printed and channelName stays empty.
            zipfile = new ZipFile(sourceDir);
            Enumeration entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                Logger.log(entryName);
                // Only the first matching entry is used, in the zip's own entry order.
                if (entryName.contains(key)) {
                    channelName = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 取第一个下划线之后的部分并解码
        String[] split = channelName.split("_");
        // An empty name splits to one element and takes the else branch; so does a name whose only
        // underscores are trailing, since "a_" splits to ["a"].
        if (split != null && split.length >= 2) {
            // Skips split[0] plus one underscore, so "dir/QunarChannel_abc_d" becomes "abc_d";
            // later underscores are kept.
            channelName = channelName.substring(split[0].length() + 1);
            byte[] decoder = CodecFacade.decode(channelName.getBytes());
            // Reset before converting, so a failure in the String constructor leaves an empty
            // result.
            channelName = "";
            try {
                channelName = new String(decoder, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                // 解码失败时返回空字符串
            }
        } else {
            channelName = "";
        }

        return channelName;
    }

}

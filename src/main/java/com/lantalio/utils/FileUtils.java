package com.lantalio.utils;

import java.io.File;

public final class FileUtils {

    /**
     * Deletes everything under the folder and keeps the folder itself.
     */
    public static void clearDirectory(String path) {
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    /**
     * Deletes the folder with everything under it.
     */
    public static void deleteDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

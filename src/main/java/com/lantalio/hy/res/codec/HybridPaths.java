package com.lantalio.hy.res.codec;

import android.content.Context;

import java.io.File;

public final class HybridPaths {

    /**
     * The app's files dir; package caches go to files/caches beside it.
     */
    public static File getDataDir(Context context) {
        return context.getFilesDir();
    }
}

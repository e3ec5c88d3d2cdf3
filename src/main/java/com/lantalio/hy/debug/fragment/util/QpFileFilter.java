/*
 * Accepts only regular files whose names end in ".qp", so directories with that suffix are
 * rejected.
 */
package com.lantalio.hy.debug.fragment.util;

import java.io.File;
import java.io.FileFilter;

final class QpFileFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        return pathname.isFile() && pathname.getName().endsWith(".qp");
    }
}

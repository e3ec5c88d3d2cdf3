/*
 * Marks which packages in a given list have a matching .so file in a directory, records that
 * file's path, and then reorders the list so that two core packages come first. The PackageInfo2
 * objects are changed in place. The list returned is a new one only when the directory path
 * exists; otherwise the input list comes back unchanged.
 */
package com.lantalio.hy.debug.fragment.util;

import com.lantalio.hy.debug.fragment.model.PackageInfo2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PackageUtils {
    public static List<PackageInfo2> filterPackages(List<PackageInfo2> packageInfos, File dir) {
        if (packageInfos == null) {
            // A null input list is returned as null.
            return null;
        }
        if(dir.exists()) {
        	if (dir.isDirectory()) {
        		File[] files = dir.listFiles(new SoFileFilter());
        		for (File file : files) {
        			String fileName = file.getName();
        			int firstUnderscore = fileName.indexOf("_");
        			int lastUnderscore = fileName.lastIndexOf("_");
        			// A name with fewer than two underscores has no package part and is skipped.
        			if (firstUnderscore == lastUnderscore) continue;
        			// The name lies between the first and last underscore. For example
        			// "a_lib_atom_hotel_5.so" gives "lib_atom_hotel", then "atom_hotel", then
        			// "com.lantalio.atom.hotel".
        			String packageName = fileName.substring(firstUnderscore + 1, lastUnderscore);
        			if (packageName.startsWith("lib")) {
        				// drop the "lib" prefix and the character following it
        				packageName = packageName.substring(4);
        			}
        			packageName = "com.lantalio." + packageName.replace("_", ".");
        			// Only the first info whose name matches is marked; any later duplicates stay
        			// not downloaded.
        			for (PackageInfo2 pi : packageInfos) {
        				if (pi.getPackageName().equals(packageName)) {
        					pi.markDownloaded();
        					pi.setPath(file.getAbsolutePath());
        					break;
        				}
        			}
        		}
        	}
        	// Sorting runs whenever the path exists, even when it is a plain file and nothing was
        	// marked.
        	packageInfos = sortPackages(packageInfos);
        }
        return packageInfos;
    }
    
    /**
     * Moves the two core packages to the front and keeps the rest in their input order. Because
     * each core package is inserted at index 0, whichever of the two comes later in the input ends
     * up first.
     */
    private static List<PackageInfo2> sortPackages(List<PackageInfo2> packageInfos) {
        List<PackageInfo2> result = new ArrayList<PackageInfo2>();
        for (PackageInfo2 pi : packageInfos) {
            String packageName = pi.getPackageName();
            if (packageName.equals("com.lantalio.hy") || packageName.equals("com.lantalio.atom.browser")) {
                result.add(0, pi);
            } else {
                result.add(pi);
            }
        }
        return result;
    }
}

/*
 * Builds HybridInfo2 entries from the .qp files in one directory by splitting each file name at
 * its underscores. The entries come in the order listFiles returns the files.
 */
package com.lantalio.hy.debug.fragment.util;

import com.lantalio.hy.debug.fragment.model.HybridInfo2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class HybridFileScanner {
	public static List<HybridInfo2> scanHybrids(File hybridDir) {
		List<HybridInfo2> infos = new ArrayList<HybridInfo2>();
		// A missing path or a plain file gives an empty list, not null.
		if ((!hybridDir.exists()) || (!hybridDir.isDirectory())) {
			return infos;
		}
		File[] files = hybridDir.listFiles(new QpFileFilter());
		for (File zip : files) {
			String fileName = zip.getName();
			HybridInfo2 info = new HybridInfo2();
			info.fileName = fileName;

			// Example: for "shop_12_0815.qp" the time is "0815", then noSuffixName is "shop_12",
			// the version is 12 and the name is "shop".
			int ldIndex = fileName.lastIndexOf("_");
			int ldIndex2 = fileName.lastIndexOf(".");
			info.time = fileName.substring(ldIndex + 1, ldIndex2);

			try {
				String noSuffixName = fileName.substring(0, fileName.lastIndexOf("_"));
				// A version that is not a number makes parseInt throw, and a name with too few
				// underscores makes substring throw. Either way the file is left out of the
				// result.
				info.version = Integer.parseInt(noSuffixName.substring(noSuffixName.lastIndexOf("_") + 1));
				info.name = noSuffixName.substring(0, noSuffixName.lastIndexOf("_"));
				infos.add(info);
			} catch (Exception e) {
				// files whose names don't follow the name_version_time pattern are skipped
			}
		}
		return infos;
	}
}

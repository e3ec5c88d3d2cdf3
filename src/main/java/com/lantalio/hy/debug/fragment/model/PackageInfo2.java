/*
 * Describes one package: its name, version, download flag and local file path. Name and version
 * are only read here. The flag can only go from false to true, through markDownloaded, which
 * PackageUtils calls together with setPath when a matching .so file exists.
 */
package com.lantalio.hy.debug.fragment.model;

public class PackageInfo2 {
	private String packageName;
	private int version;
	private boolean downloaded;
	private String path;
	
	public final String getPath() {
		return path;
	}
	
	public final void setPath(String path) {
		this.path = path;
	}
	
	public final boolean isDownloaded() {
		return downloaded;
	}
	
	public final void markDownloaded() {
		downloaded = true;
	}
	
	public final int getVersion() {
		return version;
	}
	
	public final String getPackageName() {
		return packageName;
	}
}

/*
 * Holds three public string fields and has no methods.
 */
package com.lantalio.framework.browser;

public final class DownloadInfo {
	public String primary;
	public String secondary;
	public String tertiary;
}

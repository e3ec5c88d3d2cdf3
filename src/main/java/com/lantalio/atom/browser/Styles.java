/*
 * Names fixed int style identifiers, all beginning 0x7f09 and all distinct, as compile-time
 * constants.
 */
package com.lantalio.atom.browser;

/**
 * The atom_browser_ entries fill 0x7f09014b to 0150 with no gaps; the four pub_fw_ ones use
 * 0x7f090156, 0158, 0159 and 015b.
 */
public final class Styles {
	public static final int pub_fw_BlueNormalText = 0x7f090156;
	public static final int pub_fw_DialogWindowTitle = 0x7f090158;
	public static final int pub_fw_TextAppearanceDialogWindowTitle = 0x7f090159;
	public static final int atom_browser_ios7Style = 0x7f09014b;
	public static final int pub_fw_Theme_Dialog_Router = 0x7f09015b;
	public static final int atom_browser_ios7Style_TabLeft = 0x7f09014f;
	public static final int atom_browser_ios7Style_BlackBigText = 0x7f09014c;
	public static final int atom_browser_ios7Style_TabCenter = 0x7f09014e;
	public static final int atom_browser_ios7Style_TabRight = 0x7f090150;
	public static final int atom_browser_ios7Style_GrayNormalText = 0x7f09014d;
}

package com.lantalio.hy.util;

/**
 * Web colour text to the form Color.parseColor takes: "fff" and "#fff" give "#ffffff"; other text
 * gets a leading '#' when it is hex, else stays (colour names).
 */
public final class ColorFormatter {

    public static String format(String color) {
        String value = color == null ? "" : color.trim();
        String hex = value.startsWith("#") ? value.substring(1) : value;
        if (!hex.matches("[0-9a-fA-F]+")) {
            return value;
        }
        if (hex.length() == 3) {
            StringBuilder sb = new StringBuilder();
            for (char c : hex.toCharArray()) {
                sb.append(c).append(c);
            }
            hex = sb.toString();
        }
        return "#" + hex;
    }
}

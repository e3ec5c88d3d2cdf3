package com.lantalio.tools;

public final class EnumUtils {

    /**
     * Marks the enums whose constants are stored and passed around as type codes.
     */
    public interface IType {
    }
}

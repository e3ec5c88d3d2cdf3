/*
 * Declares a final class with an empty body and no constants.
 */
package com.lantalio.image;

public final class ImageConstants {
}

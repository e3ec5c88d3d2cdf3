/*
 * Declares a final, empty class that cannot be subclassed.
 */
package com.lantalio.e.marker;

public final class EmptyMarker {}

package com.lantalio.e.marker;

/**
 * marker interface
 */
public interface MarkerInterface {}

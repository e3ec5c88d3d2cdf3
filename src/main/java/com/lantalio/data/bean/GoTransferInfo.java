/*
 * Declares an empty public bean with no fields and no methods.
 */
package com.lantalio.data.bean;

public class GoTransferInfo {}

/*
 * Abstract base whose subclasses supply their data as a string through getData.
 */
package com.lantalio.data.bean.base;

public abstract class IndexData {
	public abstract String getData();
}

/*
 * Contract for view models that wrap a data object, report whether it is ready, and merge in
 * another.
 */
package com.lantalio.bean.search;

public interface IViewModel<T>
{
	public abstract void wrap(T data_T);

	public abstract boolean hasDataPrepared();

	public abstract void merge(T data_T);
}

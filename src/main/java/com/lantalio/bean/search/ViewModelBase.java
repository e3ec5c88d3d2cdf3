package com.lantalio.bean.search;

/**
 * 
 * viewModel hold the data for the view of an activity
 * 
 */
public abstract class ViewModelBase<T> implements IViewModel<T>
{
	/**
	 * Last value passed to wrap; null until then.
	 */
	protected T data;
	
	@Override
	public void wrap(T data)
	{
		this.data = data;
	}

	@Override
	public boolean hasDataPrepared()
	{
		return data != null;
	}
	
	public T getRawData()
	{
		return data;
	}
}

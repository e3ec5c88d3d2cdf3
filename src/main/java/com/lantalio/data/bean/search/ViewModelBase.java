/*
 * Holds one wrapped value for IViewModel; hasDataPrepared reports only whether wrap received a
 * non-null value.
 */
package com.lantalio.data.bean.search;

public abstract class ViewModelBase<T> implements IViewModel<T> {
    protected T data;

    @Override
    public void wrap(T data) {
        this.data = data;
    }

    @Override
    public boolean hasDataPrepared() {
        return data != null;
    }

    public T getRawData() {
        return data;
    }
}

/*
 * Base contract for models that receive an item list and filter it by a query.
 */
package com.lantalio.presentation.mvp.mode;

import java.util.List;

public abstract class SearchableModel<T> {
    public abstract List<T> filter(String str);

    public abstract void setData(List<T> list);
}

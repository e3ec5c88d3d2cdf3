/*
 * Keeps up to INT_MAX search records, newest first. Adding a record first removes one earlier
 * record that isSameHistory matches, so a repeated search moves to the front instead of appearing
 * twice.
 */
package com.lantalio.bean.search;

import com.lantalio.data.bean.search.SearchRecord;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 搜索历史容器，保存3条，自动去重
 */
public class SearchHistory implements Serializable {

    public LinkedList<SearchRecord> recordList;

    public final static int INT_MAX = 3;

    public SearchHistory() {
        recordList = new LinkedList<SearchRecord>();
    }

    public void addSearch(SearchRecord sr) {
        // The break right after remove ends the loop, so the list is never iterated after it has
        // changed.
        for (SearchRecord sr2 : recordList) {
            if (sr2 != null && sr2.isSameHistory(sr)) {
                recordList.remove(sr2);
                break;
            }
        }
        recordList.addFirst(sr);
        int size = recordList.size();
        // Each call adds exactly one record, so removing the last one once keeps the size at 3 or
        // below.
        if (size > INT_MAX) {
            recordList.removeLast();
        }
    }

    public void clear() {
        recordList.clear();
    }

    public int size() {
        return recordList.size();
    }

    /**
     * 调用前需判断size()是否为0
     */
    public SearchRecord getFirst() {
        return recordList.getFirst();
    }
}

/*
 * Keeps the ArrayList<String> type at runtime so CacheUtils.getObject can rebuild the cached URL
 * history list.
 */
package com.lantalio.presentation.ui.fragment;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

final class UrlHistoryTypeReference extends TypeReference<ArrayList<String>> {
    final UrlHistoryClickListener owner;

    UrlHistoryTypeReference(UrlHistoryClickListener owner) {
        super();
        this.owner = owner;
    }
}

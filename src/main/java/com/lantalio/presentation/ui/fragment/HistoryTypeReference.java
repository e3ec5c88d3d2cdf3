/*
 * Subclasses fastjson's TypeReference so the ArrayList<String> element type is kept at runtime for
 * deserialization.
 */
package com.lantalio.presentation.ui.fragment;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

final class HistoryTypeReference extends TypeReference<ArrayList<String>> {
    final AppIdSaveListener owner;

    HistoryTypeReference(AppIdSaveListener owner) {
        super();
        this.owner = owner;
    }
}

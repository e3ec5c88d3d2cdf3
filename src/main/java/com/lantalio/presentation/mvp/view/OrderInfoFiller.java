/*
 * Defers drawing an order's info: it keeps an OrderView and FInfos, and when fillContent receives
 * a container it hands all three to OtaItemViewUtils.fillInfoViews.
 */
package com.lantalio.presentation.mvp.view;

import android.view.ViewGroup;

import com.lantalio.data.bean.FInfos;
import com.lantalio.utils.ContentFiller;
import com.lantalio.utils.OtaItemViewUtils;

final class OrderInfoFiller implements ContentFiller {

    final OrderView orderView;
    final FInfos infos;

    OrderInfoFiller(OrderView orderView, FInfos infos) {
        this.orderView = orderView;
        this.infos = infos;
    }

    @Override
    public final void fillContent(ViewGroup decorView) {
        OtaItemViewUtils.fillInfoViews(orderView, infos, decorView);
    }
}

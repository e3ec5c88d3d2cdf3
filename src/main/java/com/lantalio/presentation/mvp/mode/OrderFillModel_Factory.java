/*
 * Singleton Dagger factory whose get builds a fresh OrderFillModel on each call, with no member
 * injection.
 */
package com.lantalio.presentation.mvp.mode;

import dagger.internal.Factory;

public enum OrderFillModel_Factory implements Factory<OrderFillModel> {
    INSTANCE;

    @Override
    public final OrderFillModel get() {
        return new OrderFillModel();
    }

    public static Factory<OrderFillModel> create() {
        return INSTANCE;
    }
}

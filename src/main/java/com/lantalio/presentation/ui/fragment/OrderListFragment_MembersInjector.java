/*
 * Fills an OrderListFragment's injected fields: base MVPFragment members through the wrapped
 * injector first, then the presenter, calling presenterProvider.get() on each injection.
 */
package com.lantalio.presentation.ui.fragment;

import com.lantalio.presentation.mvp.MVPFragment;
import com.lantalio.presentation.mvp.flightlist.OrderListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector {
    private final MembersInjector<MVPFragment> fragmentInjector;
    private final Provider<OrderListPresenter> presenterProvider;

    @Override
    public final void injectMembers(Object obj) {
        OrderListFragment fragment = (OrderListFragment) obj;
        // A null target fails fast with a NullPointerException before either injector runs.
        if (fragment == null) throw new NullPointerException("Cannot inject members into a null reference");
        // inject the base fragment's members first, then the presenter
        fragmentInjector.injectMembers(fragment);
        fragment.presenter = presenterProvider.get();
    }

    /**
     * The asserts reject null dependencies only when assertions are enabled; otherwise a null is
     * stored and injectMembers throws a NullPointerException when it reaches it.
     */
    private OrderListFragment_MembersInjector(MembersInjector<MVPFragment> mvpFragmentInjector, Provider<OrderListPresenter> orderListPresenterProvider) {
        assert mvpFragmentInjector != null;
        fragmentInjector = mvpFragmentInjector;
        assert orderListPresenterProvider != null;
        presenterProvider = orderListPresenterProvider;
    }

    /**
     * Static factory; the private constructor means instances come only from here.
     */
    public static MembersInjector<OrderListFragment> create(MembersInjector<MVPFragment> mvpFragmentInjector, Provider<OrderListPresenter> orderListPresenterProvider) {
        return new OrderListFragment_MembersInjector(mvpFragmentInjector, orderListPresenterProvider);
    }
}

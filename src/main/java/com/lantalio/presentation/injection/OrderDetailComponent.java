package com.lantalio.presentation.injection;

import com.lantalio.presentation.ui.activity.flight.OrderDetailActivity;

/**
 * Injects the order detail screen's presenter.
 */
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);
}

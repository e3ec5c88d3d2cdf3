package com.lantalio.presentation.injection.component;

import com.lantalio.presentation.ui.activity.flight.PaymentActivity;

/**
 * Injects the payment screen's presenter.
 */
public interface PaymentComponent {
    void inject(PaymentActivity activity);
}

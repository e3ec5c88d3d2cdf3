package com.lantalio.presentation.mvp.contract;

/**
 * The payment page; it also opens its own refund and change rules.
 */
public interface PaymentView extends FlightPayView {

    void showTgqRules();
}

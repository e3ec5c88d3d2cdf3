package com.lantalio.presentation.mvp.contract;

/**
 * The vendor list page; it also owns its login and info dialogs.
 */
public interface OtaListView extends FlightOtaDetailView {

    void showRedirectDialog(String msg);

    void dismissLoginDialog();

    void dismissInfoDialog();
}

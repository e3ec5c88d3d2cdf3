package com.lantalio.presentation.mvp.contract;

import com.lantalio.presentation.mvp.MvpView;

/**
 * The home screen as the update check presenter sees it.
 */
public interface UpdateCheckView extends MvpView {
    void showUpdateDialog(String updateMsg);

    void onLanguageChanged();

    void showLoginState(boolean isLoggedIn);

    void showFeedback(String feedback);
}

package com.lantalio.presentation.mvp.view;

import com.lantalio.presentation.mvp.contract.UpdateCheckView;

/**
 * The home screen.
 */
public interface MainView extends UpdateCheckView {
}

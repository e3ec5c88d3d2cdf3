package com.lantalio.presentation.injection.component;

import com.lantalio.presentation.ui.activity.other.MainActivity;

/**
 * Injects the home screen's update check presenter.
 */
public interface UpdateComponent {
    void inject(MainActivity activity);
}

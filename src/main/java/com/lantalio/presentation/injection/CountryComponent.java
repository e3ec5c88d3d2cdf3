package com.lantalio.presentation.injection;

import com.lantalio.presentation.ui.activity.flight.CountryActivity;

/**
 * Injects the country list screen's presenter.
 */
public interface CountryComponent {
    void inject(CountryActivity activity);
}

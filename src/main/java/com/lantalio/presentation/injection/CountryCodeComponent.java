package com.lantalio.presentation.injection;

import com.lantalio.presentation.ui.activity.flight.CountryCodeActivity;

/**
 * Injects the country code screen's presenter.
 */
public interface CountryCodeComponent {
    void inject(CountryCodeActivity activity);
}

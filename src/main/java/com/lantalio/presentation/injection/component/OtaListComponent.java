package com.lantalio.presentation.injection.component;

import com.lantalio.presentation.ui.activity.flight.OtaListActivity;

/**
 * Injects the vendor (OTA) list screen's presenter.
 */
public interface OtaListComponent {
    void inject(OtaListActivity activity);
}

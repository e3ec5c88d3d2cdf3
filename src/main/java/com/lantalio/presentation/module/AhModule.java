package com.lantalio.presentation.module;

import com.lantalio.data.bean.request.UpdateParam;

/**
 * Provides the param of the update check: this build's version code.
 */
public final class AhModule {

    public UpdateParam provideUpdateParam() {
        return new UpdateParam();
    }
}

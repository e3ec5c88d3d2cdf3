/*
 * Dagger factory that creates an UpdateParam with new, whose field initializer computes version,
 * then runs the MembersInjector on it; create wraps a given injector.
 */
package com.lantalio.data.bean.request;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UpdateParam_Factory implements Factory<UpdateParam> {
    private final MembersInjector<UpdateParam> membersInjector;

    public UpdateParam_Factory(MembersInjector<UpdateParam> membersInjector) {
        // The assert is skipped unless JVM assertions are enabled, so a null injector fails only
        // later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public UpdateParam get() {
        UpdateParam instance = new UpdateParam();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UpdateParam> create(MembersInjector<UpdateParam> membersInjector) {
        return new UpdateParam_Factory(membersInjector);
    }
}

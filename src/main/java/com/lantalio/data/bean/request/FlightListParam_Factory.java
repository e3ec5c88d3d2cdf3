/*
 * Dagger factory that builds a FlightListParam with its no-argument constructor and then has the
 * supplied MembersInjector fill its injected members, returning a new instance on every get.
 */
package com.lantalio.data.bean.request;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FlightListParam_Factory implements Factory<FlightListParam> {
    private final MembersInjector<FlightListParam> membersInjector;

    public FlightListParam_Factory(MembersInjector<FlightListParam> membersInjector) {
        // The assert runs only when JVM assertions are enabled; otherwise a null injector is
        // stored and get throws when it calls injectMembers.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public FlightListParam get() {
        FlightListParam instance = new FlightListParam();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<FlightListParam> create(MembersInjector<FlightListParam> membersInjector) {
        return new FlightListParam_Factory(membersInjector);
    }
}

/*
 * Collects the ContextModule and builds an AppComponent from it. build refuses to run without the
 * module, and each build call returns a new component with its own singletons.
 */
package com.lantalio.presentation.injection;

import com.lantalio.presentation.module.ContextModule;

/**
 * Builds the AppComponent.
 */
public final class ComponentBuilder {

    private ContextModule contextModule;

    private ComponentBuilder() {
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    public ComponentBuilder contextModule(ContextModule contextModule) {
        this.contextModule = contextModule;
        return this;
    }

    public AppComponent build() {
        if (contextModule == null) {
            throw new IllegalStateException("ContextModule must be set");
        }
        return new AppComponent(contextModule);
    }
}

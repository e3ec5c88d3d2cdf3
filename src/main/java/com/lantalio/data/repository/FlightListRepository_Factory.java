/*
 * Dagger factory for FlightListRepository that combines a provided Context and JsonProcessor into
 * a new repository and then injects its members.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.net.JsonProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlightListRepository_Factory implements Factory<FlightListRepository> {
  private final MembersInjector<FlightListRepository> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<JsonProcessor> jsonProcessorProvider;

  @Override public FlightListRepository get() {
    FlightListRepository instance =
        new FlightListRepository(contextProvider.get(), jsonProcessorProvider.get());
    // Member injection follows construction because it needs the finished instance; fields it sets
    // are therefore unset inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  private FlightListRepository_Factory(
      MembersInjector<FlightListRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> jsonProcessorProvider) {
    // Asserts are skipped unless the JVM runs with assertions enabled, so by default they do not
    // stop a null provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert jsonProcessorProvider != null;
    this.jsonProcessorProvider = jsonProcessorProvider;
  }

  /**
   * Callers obtain the factory here, since the constructor is private.
   */
  public static Factory<FlightListRepository> create(
      MembersInjector<FlightListRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> jsonProcessorProvider) {
    return new FlightListRepository_Factory(membersInjector, contextProvider, jsonProcessorProvider);
  }
}

/*
 * Factory for FlightInfoRepository: get passes the provided Context and JsonProcessor to its
 * constructor, then hands the new object to the members injector before returning it.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.net.JsonProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlightRepository_Factory implements Factory<FlightInfoRepository> {
  private final MembersInjector<FlightInfoRepository> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<JsonProcessor> jsonProcessorProvider;

  /**
   * Each call yields a distinct repository, so nothing held by one instance is shared between
   * gets.
   */
  @Override public FlightInfoRepository get() {
    FlightInfoRepository instance =
        new FlightInfoRepository(contextProvider.get(), jsonProcessorProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  private FlightRepository_Factory(
      MembersInjector<FlightInfoRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> jsonProcessorProvider) {
    // The non-null checks rely on Java assertions and have no effect when assertions are disabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert jsonProcessorProvider != null;
    this.jsonProcessorProvider = jsonProcessorProvider;
  }

  /**
   * Returns a new factory per call; the constructor is private.
   */
  public static Factory<FlightInfoRepository> create(
      MembersInjector<FlightInfoRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> jsonProcessorProvider) {
    return new FlightRepository_Factory(membersInjector, contextProvider, jsonProcessorProvider);
  }
}

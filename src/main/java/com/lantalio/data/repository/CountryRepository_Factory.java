/*
 * Supplies CountryRepository instances for Dagger: get constructs one with the Context and
 * JsonProcessor taken from its providers, then runs member injection.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.net.JsonProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private final MembersInjector<CountryRepository> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<JsonProcessor> jsonProcessorProvider;

  /**
   * A new repository per get; the providers are asked for their values on every call.
   */
  @Override public CountryRepository get() {
    CountryRepository instance =
        new CountryRepository(contextProvider.get(), jsonProcessorProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  private CountryRepository_Factory(
      MembersInjector<CountryRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> jsonProcessorProvider) {
    // Null checks here are Java assert statements, active only with assertions enabled; without
    // them a null provider surfaces as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert jsonProcessorProvider != null;
    this.jsonProcessorProvider = jsonProcessorProvider;
  }

  /**
   * Static entry point, as the constructor is private.
   */
  public static Factory<CountryRepository> create(
      MembersInjector<CountryRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> jsonProcessorProvider) {
    return new CountryRepository_Factory(membersInjector, contextProvider, jsonProcessorProvider);
  }
}

/*
 * Dagger factory producing UpdateRepository from a provided Context and JsonProcessor, with member
 * injection applied after construction.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.net.JsonProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateRepository_Factory implements Factory<UpdateRepository> {
  private final MembersInjector<UpdateRepository> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<JsonProcessor> jsonProcessorProvider;

  /**
   * A fresh repository on every call; the providers are queried each time rather than once.
   */
  @Override public UpdateRepository get() {
    UpdateRepository instance =
        new UpdateRepository(contextProvider.get(), jsonProcessorProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  private UpdateRepository_Factory(
      MembersInjector<UpdateRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> jsonProcessorProvider) {
    // assert statements only run when Java assertions are enabled, so by default a null argument
    // is accepted here and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert jsonProcessorProvider != null;
    this.jsonProcessorProvider = jsonProcessorProvider;
  }

  /**
   * Static creator, the sole way to build the factory because the constructor is private.
   */
  public static Factory<UpdateRepository> create(
      MembersInjector<UpdateRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> jsonProcessorProvider) {
    return new UpdateRepository_Factory(membersInjector, contextProvider, jsonProcessorProvider);
  }
}

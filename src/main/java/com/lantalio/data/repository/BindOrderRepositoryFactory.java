/*
 * Builds BindOrderRepository instances for dependency injection. get() takes a Context and a
 * JsonProcessor from the providers, constructs the repository, and then applies member injection
 * before returning it. The constructor is private, so create() is the only way to obtain the
 * factory, and each get() call yields a new instance.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.net.JsonProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindOrderRepositoryFactory implements Factory<BindOrderRepository> {
  private final MembersInjector<BindOrderRepository> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<JsonProcessor> netClientProvider;

  @Override
  public BindOrderRepository get() {
    BindOrderRepository instance = new BindOrderRepository(contextProvider.get(), netClientProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  private BindOrderRepositoryFactory(
      MembersInjector<BindOrderRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> netClientProvider) {  
    // These assert checks run only when assertions are enabled. Otherwise a null provider is
    // stored here and fails later with a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert netClientProvider != null;
    this.netClientProvider = netClientProvider;
  }

  public static Factory<BindOrderRepository> create(
      MembersInjector<BindOrderRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> netClientProvider) {  
    return new BindOrderRepositoryFactory(membersInjector, contextProvider, netClientProvider);
  }
}

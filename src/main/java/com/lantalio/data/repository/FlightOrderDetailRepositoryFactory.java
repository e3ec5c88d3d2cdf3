/*
 * Supplies FlightOrderDetailRepository instances through dependency injection. The constructor is
 * private, so create() is the only entry; it stores a members injector and providers for Context
 * and JsonProcessor. Each get() builds a new repository from fresh provider values and runs member
 * injection on it before returning, so no instance is shared between calls.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.net.JsonProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlightOrderDetailRepositoryFactory implements Factory<FlightOrderDetailRepository> {
  private final MembersInjector<FlightOrderDetailRepository> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<JsonProcessor> netClientProvider;

  @Override
  public FlightOrderDetailRepository get() {
    // Constructor arguments are applied first and member injection second, so fields set by
    // injectMembers are not yet available inside the constructor.
    FlightOrderDetailRepository instance = new FlightOrderDetailRepository(contextProvider.get(), netClientProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  private FlightOrderDetailRepositoryFactory(
      MembersInjector<FlightOrderDetailRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> netClientProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert netClientProvider != null;
    this.netClientProvider = netClientProvider;
  }

  public static Factory<FlightOrderDetailRepository> create(
      MembersInjector<FlightOrderDetailRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> netClientProvider) {  
    return new FlightOrderDetailRepositoryFactory(membersInjector, contextProvider, netClientProvider);
  }
}

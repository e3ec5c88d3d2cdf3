/*
 * Dagger-style factory for BookingRepository. create() wraps the three dependencies, and each
 * get() call constructs a fresh repository from the current provider values and then runs member
 * injection on it, so injected fields are set only after the constructor has finished.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.net.JsonProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookingRepositoryFactory implements Factory<BookingRepository> {
  private final MembersInjector<BookingRepository> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<JsonProcessor> netClientProvider;

  @Override
  public BookingRepository get() {
    BookingRepository instance = new BookingRepository(contextProvider.get(), netClientProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  private BookingRepositoryFactory(
      MembersInjector<BookingRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> netClientProvider) {  
    // These asserts are skipped unless assertions are enabled, so a null provider would instead
    // surface as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert netClientProvider != null;
    this.netClientProvider = netClientProvider;
  }

  public static Factory<BookingRepository> create(
      MembersInjector<BookingRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> netClientProvider) {  
    return new BookingRepositoryFactory(membersInjector, contextProvider, netClientProvider);
  }
}

/*
 * Creates LoginRepository objects on request: get reads a Context and a JsonProcessor from its
 * providers, constructs the repository and applies the members injector.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.net.JsonProcessor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final MembersInjector<LoginRepository> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<JsonProcessor> jsonProcessorProvider;

  /**
   * No instance is cached, so two gets produce two repositories.
   */
  @Override public LoginRepository get() {
    LoginRepository instance =
        new LoginRepository(contextProvider.get(), jsonProcessorProvider.get());
    // Runs after construction, so injected fields are set only once the constructor has returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  private LoginRepository_Factory(
      MembersInjector<LoginRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> jsonProcessorProvider) {
    // Only enforced when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert jsonProcessorProvider != null;
    this.jsonProcessorProvider = jsonProcessorProvider;
  }

  public static Factory<LoginRepository> create(
      MembersInjector<LoginRepository> membersInjector,
      Provider<Context> contextProvider,
      Provider<JsonProcessor> jsonProcessorProvider) {
    return new LoginRepository_Factory(membersInjector, contextProvider, jsonProcessorProvider);
  }
}

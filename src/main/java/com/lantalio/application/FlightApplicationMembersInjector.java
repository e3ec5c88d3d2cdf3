/*
 * Injects FlightApplication: it runs the QApplication injector on the instance first, then assigns
 * loginRepository from the provider; the static create method is the only way to build one.
 */
package com.lantalio.application;

import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.data.repository.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightApplicationMembersInjector implements MembersInjector {
  private final MembersInjector<QApplication> superInjector;
  private final Provider<LoginRepository> repositoryProvider;

  @Override public final void injectMembers(Object instance) {
    // An instance that is not a FlightApplication fails this cast with a ClassCastException; only
    // null reaches the check below.
    FlightApplication object = (FlightApplication)instance;
    if (object == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(object);
    // The provider is asked again on every injectMembers call.
    object.loginRepository = repositoryProvider.get();
  }

  private FlightApplicationMembersInjector(
      MembersInjector<QApplication> superInjector, 
      Provider<LoginRepository> repositoryProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FlightApplication> create(MembersInjector<QApplication> superInjector, Provider<LoginRepository> repositoryProvider) {  
      return new FlightApplicationMembersInjector(superInjector, repositoryProvider);
  }
}

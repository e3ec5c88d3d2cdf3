/*
 * Enum singleton factory whose get returns a new PayRepository each call.
 */
package com.lantalio.data.repository;

import dagger.internal.Factory;

public enum PayRepository_Factory implements Factory<PayRepository> {
  INSTANCE;

  @Override public PayRepository get() {
    return new PayRepository();
  }

  public static Factory<PayRepository> create() {
    return INSTANCE ;
  }
}

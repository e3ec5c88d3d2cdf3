/*
 * Enum singleton returned by create; its get builds a new fastjson-based JsonProcessor on every
 * call, which costs little as that class has no fields.
 */
package com.lantalio.data.net;

import dagger.internal.Factory;

public enum JsonProcessorBasedFastJson_Factory implements Factory<JsonProcessorBasedFastJson> {
  INSTANCE;

  @Override public JsonProcessorBasedFastJson get() {
    return new JsonProcessorBasedFastJson();
  }

  public static Factory<JsonProcessorBasedFastJson> create() {
    return INSTANCE ;
  }
}

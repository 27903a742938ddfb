/*
 * Supplies TempTaskDBStore objects for Dagger. It has no dependencies, so create returns one
 * shared factory that the holder class creates lazily, while get still builds a new store on every
 * call.
 */
package com.vallelix.feature.task2.data;

import dagger.internal.Provider;

public final class TempTaskDBStore_Factory implements Provider<TempTaskDBStore> {
  @Override
  public TempTaskDBStore get() {
    return newInstance();
  }

  public static TempTaskDBStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TempTaskDBStore newInstance() {
    return new TempTaskDBStore();
  }

  private static final class InstanceHolder {
    static final TempTaskDBStore_Factory INSTANCE = new TempTaskDBStore_Factory();
  }
}

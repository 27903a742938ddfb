/*
 * Supplies CachedDbHandler instances: each get call reads an IDBHandler from the stored provider
 * and wraps it in a new CachedDbHandler.
 */
package com.vallelix.storage;

import dagger.internal.Provider;

public final class CachedDbHandler_Factory implements Provider {
  private final Provider<IDBHandler> innerHandlerProvider;

  private CachedDbHandler_Factory(Provider<IDBHandler> innerHandlerProvider) {
    this.innerHandlerProvider = innerHandlerProvider;
  }

  @Override
  public CachedDbHandler get() {
    return newInstance(innerHandlerProvider.get());
  }

  public static CachedDbHandler_Factory create(Provider<IDBHandler> innerHandlerProvider) {
    return new CachedDbHandler_Factory(innerHandlerProvider);
  }

  public static CachedDbHandler newInstance(IDBHandler innerHandler) {
    return new CachedDbHandler(innerHandler);
  }
}

/*
 * Supplies StreamApiKeyProvider objects with no inputs; create() hands out one shared factory, but
 * each get() builds a new StreamApiKeyProvider.
 */
package com.vallelix.feature.stream.chat;

import dagger.internal.Provider;

public final class StreamApiKeyProvider_Factory implements Provider<StreamApiKeyProvider> {
  @Override
  public StreamApiKeyProvider get() {
    return newInstance();
  }

  public static StreamApiKeyProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamApiKeyProvider newInstance() {
    return new StreamApiKeyProvider();
  }

  /**
   * JVM class initialization runs once, on the first create() call, so every caller gets the same
   * factory.
   */
  private static final class InstanceHolder {
    static final StreamApiKeyProvider_Factory INSTANCE = new StreamApiKeyProvider_Factory();
  }
}

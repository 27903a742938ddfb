/*
 * Supplies DateTimeProvider instances for dependency injection: create returns one shared factory,
 * and each get call builds a new provider.
 */
package com.vallelix.util;

import dagger.internal.Provider;

public final class DateTimeProvider_Factory implements Provider<DateTimeProvider> {
  @Override
  public DateTimeProvider get() {
    return newInstance();
  }

  public static DateTimeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeProvider newInstance() {
    return new DateTimeProvider();
  }

  /**
   * The shared factory is built when this holder class first loads, on the first create call.
   */
  private static final class InstanceHolder {
    static final DateTimeProvider_Factory INSTANCE = new DateTimeProvider_Factory();
  }
}

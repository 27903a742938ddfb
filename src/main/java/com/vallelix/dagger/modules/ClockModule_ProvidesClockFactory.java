/*
 * Supplies a java.time Clock from ClockModule's providesClock. get() passes the stored module to
 * the static method, which calls the module each time and rejects a null result with a
 * NullPointerException.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.time.Clock;

public final class ClockModule_ProvidesClockFactory implements Provider<Clock> {
  private final ClockModule module;

  private ClockModule_ProvidesClockFactory(ClockModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return providesClock(module);
  }

  public static ClockModule_ProvidesClockFactory create(ClockModule module) {
    return new ClockModule_ProvidesClockFactory(module);
  }

  public static Clock providesClock(ClockModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesClock());
  }
}

/*
 * Creates PushRegistrationFailureTracker objects from a SharedPreferences provider, a logger
 * provider and a Clock provider. get resolves all three and hands them to newInstance, which calls
 * the constructor, so every get yields a new tracker.
 */
package com.vallelix.controller.push;

import android.content.SharedPreferences;

import com.vallelix.util.Logger;

import dagger.internal.Provider;

import java.time.Clock;

public final class PushRegistrationFailureTracker_Factory implements Provider<PushRegistrationFailureTracker> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The time source arrives as a java.time.Clock, so a fixed or offset clock can be supplied in
   * place of the system one.
   */
  private final Provider<Clock> clockProvider;

  private PushRegistrationFailureTracker_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Logger> loggerProvider,
      Provider<Clock> clockProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public PushRegistrationFailureTracker get() {
    return newInstance(sharedPreferencesProvider.get(), loggerProvider.get(), clockProvider.get());
  }

  public static PushRegistrationFailureTracker_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Logger> loggerProvider,
      Provider<Clock> clockProvider) {
    return new PushRegistrationFailureTracker_Factory(sharedPreferencesProvider, loggerProvider, clockProvider);
  }

  public static PushRegistrationFailureTracker newInstance(SharedPreferences sharedPreferences,
      Logger logger, Clock clock) {
    return new PushRegistrationFailureTracker(sharedPreferences, logger, clock);
  }
}

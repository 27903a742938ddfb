/*
 * Builds DefaultPlayServicesAvailabilityChecker instances from a Context provider: create stores
 * the provider, and each get call fetches a Context and constructs a new checker through
 * newInstance.
 */
package com.vallelix.feature.updating;

import android.content.Context;

import dagger.internal.Provider;

public final class DefaultPlayServicesAvailabilityChecker_Factory implements Provider<DefaultPlayServicesAvailabilityChecker> {
  private final Provider<Context> contextProvider;

  private DefaultPlayServicesAvailabilityChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultPlayServicesAvailabilityChecker get() {
    // A fresh checker is made per call, and no instance is kept here.
    return newInstance(contextProvider.get());
  }

  public static DefaultPlayServicesAvailabilityChecker_Factory create(
      Provider<Context> contextProvider) {
    return new DefaultPlayServicesAvailabilityChecker_Factory(contextProvider);
  }

  public static DefaultPlayServicesAvailabilityChecker newInstance(Context context) {
    return new DefaultPlayServicesAvailabilityChecker(context);
  }
}

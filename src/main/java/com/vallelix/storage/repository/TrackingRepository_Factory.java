/*
 * Builds TrackingRepository objects for Dagger from one RxJava Scheduler provider, stored as
 * ioSchedulerProvider. create makes the factory, and get resolves the scheduler and calls
 * newInstance.
 */
package com.vallelix.storage.repository;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingRepository_Factory implements Provider<TrackingRepository> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private TrackingRepository_Factory(Provider<Scheduler> ioSchedulerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public TrackingRepository get() {
    // Each call returns a new repository using the scheduler the provider returns.
    return newInstance(ioSchedulerProvider.get());
  }

  public static TrackingRepository_Factory create(Provider<Scheduler> ioSchedulerProvider) {
    return new TrackingRepository_Factory(ioSchedulerProvider);
  }

  public static TrackingRepository newInstance(Scheduler ioScheduler) {
    return new TrackingRepository(ioScheduler);
  }
}

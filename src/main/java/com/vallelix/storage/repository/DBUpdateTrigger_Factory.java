/*
 * Builds DBUpdateTrigger objects from an RxJava Scheduler provider. Several other repository
 * factories in this package take a provider of this same type.
 */
package com.vallelix.storage.repository;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DBUpdateTrigger_Factory implements Provider<DBUpdateTrigger> {
  private final Provider<Scheduler> schedulerProvider;

  private DBUpdateTrigger_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DBUpdateTrigger get() {
    // Reads the scheduler provider and makes a new trigger on each call.
    return newInstance(schedulerProvider.get());
  }

  public static DBUpdateTrigger_Factory create(Provider<Scheduler> schedulerProvider) {
    return new DBUpdateTrigger_Factory(schedulerProvider);
  }

  public static DBUpdateTrigger newInstance(Scheduler scheduler) {
    return new DBUpdateTrigger(scheduler);
  }
}

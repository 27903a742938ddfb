/*
 * Builds UserRepository objects from providers of a database handler, an update trigger and an
 * RxJava Scheduler. create is the only way to get the factory, because its constructor is private.
 * Each get resolves the three providers in constructor order and forwards them to newInstance.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepository_Factory implements Provider<UserRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private UserRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserRepository get() {
    // Each call reads all three providers again and makes a new repository, in the order handler,
    // trigger, scheduler.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), schedulerProvider.get());
  }

  public static UserRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    return new UserRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, schedulerProvider);
  }

  // Calls the constructor directly so that code already holding the dependencies can skip the
  // providers.
  public static UserRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger,
      Scheduler scheduler) {
    return new UserRepository(dbHandler, dbUpdateTrigger, scheduler);
  }
}

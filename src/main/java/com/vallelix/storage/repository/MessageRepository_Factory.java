/*
 * Builds MessageRepository objects from providers of a database handler, an update trigger and an
 * RxJava Scheduler. create makes the factory through its private constructor. get resolves the
 * three providers and calls newInstance, which runs the repository constructor.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageRepository_Factory implements Provider<MessageRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private MessageRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MessageRepository get() {
    // The providers are read again on every call, and each call makes a new repository. The
    // argument order is handler, trigger, then scheduler.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), schedulerProvider.get());
  }

  public static MessageRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider) {
    return new MessageRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, schedulerProvider);
  }

  // Bypasses the providers so that code already holding the dependencies can make a repository
  // directly.
  public static MessageRepository newInstance(IDBHandler dbHandler,
      DBUpdateTrigger dbUpdateTrigger, Scheduler scheduler) {
    return new MessageRepository(dbHandler, dbUpdateTrigger, scheduler);
  }
}

/*
 * Builds GroupRepository objects from four providers: a database handler, an update trigger, an
 * RxJava Scheduler and a coroutine dispatcher. The repository receives both an RxJava scheduler
 * and a coroutine dispatcher. create is the only way to get the factory. Each get call resolves
 * all four providers in constructor order and passes them to newInstance.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupRepository_Factory implements Provider<GroupRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private GroupRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GroupRepository get() {
    // Arguments go in the constructor's order: handler, trigger, scheduler, dispatcher. Every call
    // makes a new repository. Any sharing of the handler or trigger comes only from the providers
    // supplied to create.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), schedulerProvider.get(), dispatcherProvider.get());
  }

  public static GroupRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Scheduler> schedulerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GroupRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, schedulerProvider, dispatcherProvider);
  }

  // Lets callers that already hold the four values build a repository without going through any
  // provider.
  public static GroupRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger,
      Scheduler scheduler, CoroutineDispatcher dispatcher) {
    return new GroupRepository(dbHandler, dbUpdateTrigger, scheduler, dispatcher);
  }
}

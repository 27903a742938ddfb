/*
 * Builds TimelineRepository objects from providers of a database handler, an update trigger and a
 * SharedPreferenceRepository. It is the only factory here that takes another repository as a
 * dependency. The private constructor forces use of create. get resolves all three providers and
 * passes them to newInstance.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimelineRepository_Factory implements Provider<TimelineRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  // Supplies the preferences repository. What it returns depends entirely on the provider given to
  // create.
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private TimelineRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public TimelineRepository get() {
    // Arguments follow the constructor order: handler, trigger, preferences repository. Each call
    // resolves the providers again and makes a new timeline repository.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static TimelineRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new TimelineRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, sharedPreferenceRepositoryProvider);
  }

  // Lets callers that already hold the three dependencies make a repository without providers.
  public static TimelineRepository newInstance(IDBHandler dbHandler,
      DBUpdateTrigger dbUpdateTrigger,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new TimelineRepository(dbHandler, dbUpdateTrigger, sharedPreferenceRepository);
  }
}

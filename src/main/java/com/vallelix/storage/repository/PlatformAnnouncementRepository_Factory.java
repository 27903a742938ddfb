/*
 * Builds PlatformAnnouncementRepository objects from two providers, a database handler and an
 * update trigger. No scheduler or dispatcher is passed. create is the only entry point, and get
 * resolves both providers before calling newInstance.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlatformAnnouncementRepository_Factory implements Provider<PlatformAnnouncementRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private PlatformAnnouncementRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
  }

  @Override
  public PlatformAnnouncementRepository get() {
    // Resolves both providers anew and returns a new repository on each call.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get());
  }

  public static PlatformAnnouncementRepository_Factory create(
      Provider<IDBHandler> dbHandlerProvider, Provider<DBUpdateTrigger> dbUpdateTriggerProvider) {
    return new PlatformAnnouncementRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider);
  }

  // Runs the constructor directly for callers that already hold a handler and a trigger.
  public static PlatformAnnouncementRepository newInstance(IDBHandler dbHandler,
      DBUpdateTrigger dbUpdateTrigger) {
    return new PlatformAnnouncementRepository(dbHandler, dbUpdateTrigger);
  }
}

/*
 * Builds MenuRepository objects for Dagger from four providers, including an RxJava Scheduler:
 * create() keeps the providers, and each get() draws one value from every provider and hands them
 * to newInstance, which calls the repository constructor.
 */
package com.vallelix.storage.repository.menu;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MenuRepository_Factory implements Provider<MenuRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  // Supplies the RxJava Scheduler, which is only passed through to the repository.
  private final Provider<Scheduler> schedulerProvider;

  // Private, so create() is the only way to build one; the providers stay uncalled until get().
  private MenuRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MenuRepository get() {
    // All four providers are called on each get(), in constructor order, so every call builds a
    // new repository even when the providers return shared values.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), featureToggleRepositoryProvider.get(), schedulerProvider.get());
  }

  public static MenuRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new MenuRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, featureToggleRepositoryProvider, schedulerProvider);
  }

  // Usable directly when the four dependencies are already at hand; get() goes through it too.
  public static MenuRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger,
      FeatureToggleRepository featureToggleRepository, Scheduler scheduler) {
    return new MenuRepository(dbHandler, dbUpdateTrigger, featureToggleRepository, scheduler);
  }
}

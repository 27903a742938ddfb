/*
 * Builds MenuRepositoryCo objects for Dagger from three providers: create() stores the providers,
 * and every get() asks each one for a value and passes all three to the repository constructor
 * through newInstance.
 */
package com.vallelix.storage.repository.menu;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MenuRepositoryCo_Factory implements Provider<MenuRepositoryCo> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  // Private, so instances come only from create(); the providers are stored uncalled, so no
  // dependency is resolved until get().
  private MenuRepositoryCo_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public MenuRepositoryCo get() {
    // Providers are called in constructor order: database handler, update trigger, then feature
    // toggles. Whether repeated calls share those values depends on each provider, not on this
    // factory.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static MenuRepositoryCo_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new MenuRepositoryCo_Factory(dbHandlerProvider, dbUpdateTriggerProvider, featureToggleRepositoryProvider);
  }

  // get() delegates here, so both paths construct the repository the same way.
  public static MenuRepositoryCo newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    return new MenuRepositoryCo(dbHandler, dbUpdateTrigger, featureToggleRepositoryCo);
  }
}

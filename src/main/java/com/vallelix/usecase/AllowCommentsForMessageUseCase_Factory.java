/*
 * Provides AllowCommentsForMessageUseCase instances by combining a VallelixServiceCo, a database
 * handler and a FeatureToggleRepositoryCo, each drawn from its own provider. A caller obtains the
 * factory through create, since the constructor is private, and then calls get whenever a use case
 * is needed.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;

import dagger.internal.Provider;

public final class AllowCommentsForMessageUseCase_Factory implements Provider<AllowCommentsForMessageUseCase> {
  private final Provider<VallelixServiceCo> vallelixServiceCoProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private AllowCommentsForMessageUseCase_Factory(
      Provider<VallelixServiceCo> vallelixServiceCoProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.vallelixServiceCoProvider = vallelixServiceCoProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  @Override
  public AllowCommentsForMessageUseCase get() {
    // Values are passed positionally as service, database handler, feature toggle repository,
    // matching newInstance.
    return newInstance(vallelixServiceCoProvider.get(), dbHandlerProvider.get(), featureToggleRepositoryCoProvider.get());
  }

  public static AllowCommentsForMessageUseCase_Factory create(
      Provider<VallelixServiceCo> vallelixServiceCoProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new AllowCommentsForMessageUseCase_Factory(vallelixServiceCoProvider, dbHandlerProvider, featureToggleRepositoryCoProvider);
  }

  /**
   * Constructs the use case directly from already resolved dependencies, returning a new object
   * every time, which also lets tests skip the providers.
   */
  public static AllowCommentsForMessageUseCase newInstance(VallelixServiceCo vallelixServiceCo,
      IDBHandler dbHandler, FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    return new AllowCommentsForMessageUseCase(vallelixServiceCo, dbHandler, featureToggleRepositoryCo);
  }
}

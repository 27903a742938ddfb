/*
 * Builds ParseUrlForNavigationUseCase objects from four providers supplying NetworkRepositoryRx,
 * FeatureToggleRepository, NetworkRepositoryCo and FeatureToggleRepositoryCo. create() stores the
 * four providers, get() reads and casts each one, and newInstance() passes them to the use case
 * constructor. As a result, both the Rx and the Co repository variants reach the same use case
 * object.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;

import dagger.internal.Provider;

public final class ParseUrlForNavigationUseCase_Factory implements Provider {
  private final Provider networkRepositoryRxProvider;

  private final Provider featureToggleRepositoryProvider;

  private final Provider networkRepositoryCoProvider;

  private final Provider featureToggleRepositoryCoProvider;

  /**
   * Parameters alternate between network and feature toggle providers, and this order is repeated
   * in create(), get() and newInstance(); because the fields are raw Providers, a swap between two
   * of them is not caught by the compiler and surfaces only through the casts in get().
   */
  private ParseUrlForNavigationUseCase_Factory(Provider networkRepositoryRxProvider,
      Provider featureToggleRepositoryProvider, Provider networkRepositoryCoProvider,
      Provider featureToggleRepositoryCoProvider) {
    this.networkRepositoryRxProvider = networkRepositoryRxProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  @Override
  public ParseUrlForNavigationUseCase get() {
    return newInstance((NetworkRepositoryRx) networkRepositoryRxProvider.get(),
        (FeatureToggleRepository) featureToggleRepositoryProvider.get(),
        (NetworkRepositoryCo) networkRepositoryCoProvider.get(),
        (FeatureToggleRepositoryCo) featureToggleRepositoryCoProvider.get());
  }

  public static ParseUrlForNavigationUseCase_Factory create(Provider networkRepositoryRxProvider,
      Provider featureToggleRepositoryProvider, Provider networkRepositoryCoProvider,
      Provider featureToggleRepositoryCoProvider) {
    return new ParseUrlForNavigationUseCase_Factory(networkRepositoryRxProvider, featureToggleRepositoryProvider, networkRepositoryCoProvider, featureToggleRepositoryCoProvider);
  }

  public static ParseUrlForNavigationUseCase newInstance(
      NetworkRepositoryRx networkRepositoryRx, FeatureToggleRepository featureToggleRepository,
      NetworkRepositoryCo networkRepositoryCo,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    // Arguments go to the constructor by position, in the same Rx, toggle, Co, toggle-Co order as
    // the parameters.
    return new ParseUrlForNavigationUseCase(networkRepositoryRx, featureToggleRepository, networkRepositoryCo, featureToggleRepositoryCo);
  }
}

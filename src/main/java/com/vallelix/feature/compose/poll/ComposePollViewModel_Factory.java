/*
 * Supplies ComposePollViewModel objects by reading the poll interactor and common mappers
 * providers and passing both to the view-model constructor through newInstance; create is how the
 * factory itself is obtained.
 */
package com.vallelix.feature.compose.poll;

import com.vallelix.ui.models.mappers.CommonMappers;

import dagger.internal.Provider;

public final class ComposePollViewModel_Factory implements Provider<ComposePollViewModel> {
  private final Provider<ComposePollInteractor> interactorProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private ComposePollViewModel_Factory(Provider<ComposePollInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider) {
    this.interactorProvider = interactorProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public ComposePollViewModel get() {
    // Each call builds a new view model and reads the interactor provider again. When that
    // provider is ComposePollInteractor_Factory, every view model also gets its own new
    // interactor.
    return newInstance(interactorProvider.get(), commonMappersProvider.get());
  }

  public static ComposePollViewModel_Factory create(
      Provider<ComposePollInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider) {
    return new ComposePollViewModel_Factory(interactorProvider, commonMappersProvider);
  }

  public static ComposePollViewModel newInstance(ComposePollInteractor interactor,
      CommonMappers commonMappers) {
    return new ComposePollViewModel(interactor, commonMappers);
  }
}

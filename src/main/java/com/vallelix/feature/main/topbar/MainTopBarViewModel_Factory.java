/*
 * Builds MainTopBarViewModel objects from three providers: the interactor, the common mappers and
 * the string provider. get() resolves each provider in that order and passes the results to
 * newInstance, which calls the view model constructor, so every get() yields a new view model.
 * create is the public entry point because the constructor is private.
 */
package com.vallelix.feature.main.topbar;

import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class MainTopBarViewModel_Factory implements Provider<MainTopBarViewModel> {
  private final Provider<MainTopBarInteractor> interactorProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private final Provider<StringProvider> stringProvider;

  private MainTopBarViewModel_Factory(Provider<MainTopBarInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<StringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MainTopBarViewModel get() {
    // If any provider throws, the later ones are not asked and no view model is returned.
    return newInstance(interactorProvider.get(), commonMappersProvider.get(), stringProvider.get());
  }

  public static MainTopBarViewModel_Factory create(
      Provider<MainTopBarInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<StringProvider> stringProvider) {
    return new MainTopBarViewModel_Factory(interactorProvider, commonMappersProvider, stringProvider);
  }

  public static MainTopBarViewModel newInstance(MainTopBarInteractor interactor,
      CommonMappers commonMappers, StringProvider stringProvider) {
    return new MainTopBarViewModel(interactor, commonMappers, stringProvider);
  }
}

/*
 * Supplies MainTopBarViewModel objects by resolving an interactor, a CommonMappers instance and a
 * StringProvider from their providers on each get() call and passing them to the constructor
 * through newInstance.
 */
package com.vallelix.feature.main;

import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainTopBarViewModel_Factory implements Provider<MainTopBarViewModel> {
  // Typed as Provider<MainTopBarInteractor>, so a MainTopBarInteractor_Factory fits here, and each
  // view model then receives an interactor produced by that factory's get().
  private final Provider<MainTopBarInteractor> interactorProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  // Named stringProvider like the constructor parameter, but it holds a Provider<StringProvider>
  // that get() must unwrap with .get() before use.
  private final Provider<StringProvider> stringProvider;

  public MainTopBarViewModel_Factory(Provider<MainTopBarInteractor> interactorProvider,
      Provider<CommonMappers> commonMappersProvider, Provider<StringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.commonMappersProvider = commonMappersProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MainTopBarViewModel get() {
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

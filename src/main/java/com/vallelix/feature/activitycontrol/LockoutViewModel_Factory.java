/*
 * Builds LockoutViewModel objects from a LockoutInteractor provider and a LockoutUiMapper
 * provider. create keeps both providers. get() resolves the interactor, then the mapper, and
 * newInstance passes them to the view model constructor in that order. Nothing is cached in this
 * class, so every get() constructs a new view model.
 */
package com.vallelix.feature.activitycontrol;

import dagger.internal.Provider;

public final class LockoutViewModel_Factory implements Provider<LockoutViewModel> {
  private final Provider<LockoutInteractor> interactorProvider;

  private final Provider<LockoutUiMapper> lockoutUiMapperProvider;

  private LockoutViewModel_Factory(Provider<LockoutInteractor> interactorProvider,
      Provider<LockoutUiMapper> lockoutUiMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.lockoutUiMapperProvider = lockoutUiMapperProvider;
  }

  @Override
  public LockoutViewModel get() {
    return newInstance(interactorProvider.get(), lockoutUiMapperProvider.get());
  }

  public static LockoutViewModel_Factory create(Provider<LockoutInteractor> interactorProvider,
      Provider<LockoutUiMapper> lockoutUiMapperProvider) {
    return new LockoutViewModel_Factory(interactorProvider, lockoutUiMapperProvider);
  }

  public static LockoutViewModel newInstance(LockoutInteractor interactor,
      LockoutUiMapper lockoutUiMapper) {
    return new LockoutViewModel(interactor, lockoutUiMapper);
  }
}

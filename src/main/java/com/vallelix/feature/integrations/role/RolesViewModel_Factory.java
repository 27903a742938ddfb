/*
 * Supplies RolesViewModel instances. Each get() reads the RolesInteractor provider and then the
 * StringProvider provider, in that order, and passes both to newInstance, which calls the
 * constructor.
 */
package com.vallelix.feature.integrations.role;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class RolesViewModel_Factory implements Provider<RolesViewModel> {
  private final Provider<RolesInteractor> interactorProvider;

  /**
   * Holds a Dagger Provider of StringProvider, not a StringProvider itself, so get() must call
   * stringProvider.get() to obtain one.
   */
  private final Provider<StringProvider> stringProvider;

  private RolesViewModel_Factory(Provider<RolesInteractor> interactorProvider,
      Provider<StringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RolesViewModel get() {
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static RolesViewModel_Factory create(Provider<RolesInteractor> interactorProvider,
      Provider<StringProvider> stringProvider) {
    return new RolesViewModel_Factory(interactorProvider, stringProvider);
  }

  public static RolesViewModel newInstance(RolesInteractor interactor, StringProvider stringProvider) {
    return new RolesViewModel(interactor, stringProvider);
  }
}

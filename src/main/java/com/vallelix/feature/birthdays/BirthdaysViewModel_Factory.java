/*
 * Dagger provider that builds a BirthdaysViewModel around a BirthdaysInteractor taken from its
 * provider.
 */
package com.vallelix.feature.birthdays;

import dagger.internal.Provider;

public final class BirthdaysViewModel_Factory implements Provider {
  private final Provider<BirthdaysInteractor> interactorProvider;

  private BirthdaysViewModel_Factory(Provider<BirthdaysInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BirthdaysViewModel get() {
    // Each call resolves the interactor and returns a new view model; nothing is cached.
    return newInstance(interactorProvider.get());
  }

  public static BirthdaysViewModel_Factory create(Provider<BirthdaysInteractor> interactorProvider) {
    return new BirthdaysViewModel_Factory(interactorProvider);
  }

  public static BirthdaysViewModel newInstance(BirthdaysInteractor interactor) {
    return new BirthdaysViewModel(interactor);
  }
}

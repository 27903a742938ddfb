/*
 * Supplies NewFeaturesViewModel instances through a dagger Provider that depends only on the
 * interactor.
 */
package com.vallelix.feature.featureannouncements.newfeatures;

import dagger.internal.Provider;

public final class NewFeaturesViewModel_Factory implements Provider<NewFeaturesViewModel> {
  private final Provider<NewFeaturesInteractor> interactorProvider;

  private NewFeaturesViewModel_Factory(Provider<NewFeaturesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NewFeaturesViewModel get() {
    // A new view model is built on every get from whatever the interactor provider returns at that
    // moment.
    return newInstance(interactorProvider.get());
  }

  public static NewFeaturesViewModel_Factory create(
      Provider<NewFeaturesInteractor> interactorProvider) {
    return new NewFeaturesViewModel_Factory(interactorProvider);
  }

  public static NewFeaturesViewModel newInstance(NewFeaturesInteractor interactor) {
    return new NewFeaturesViewModel(interactor);
  }
}

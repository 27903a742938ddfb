/*
 * Supplies FeatureAnnouncementsViewModel instances through a dagger Provider whose only dependency
 * is the interactor.
 */
package com.vallelix.feature.featureannouncements;

import dagger.internal.Provider;

public final class FeatureAnnouncementsViewModel_Factory implements Provider<FeatureAnnouncementsViewModel> {
  private final Provider<FeatureAnnouncementsInteractor> interactorProvider;

  private FeatureAnnouncementsViewModel_Factory(Provider<FeatureAnnouncementsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FeatureAnnouncementsViewModel get() {
    // Every get asks the interactor provider for a value and builds a new view model around it.
    // View models share an interactor only if that provider returns the same one.
    return newInstance(interactorProvider.get());
  }

  public static FeatureAnnouncementsViewModel_Factory create(
      Provider<FeatureAnnouncementsInteractor> interactorProvider) {
    return new FeatureAnnouncementsViewModel_Factory(interactorProvider);
  }

  public static FeatureAnnouncementsViewModel newInstance(FeatureAnnouncementsInteractor interactor) {
    return new FeatureAnnouncementsViewModel(interactor);
  }
}

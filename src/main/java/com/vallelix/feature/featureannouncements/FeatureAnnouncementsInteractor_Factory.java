/*
 * Supplies FeatureAnnouncementsInteractor instances through a dagger Provider, combining the
 * feature announcement repository with the mark-as-read use case.
 */
package com.vallelix.feature.featureannouncements;

import com.vallelix.storage.repository.FeatureAnnouncementRepository;

import dagger.internal.Provider;

public final class FeatureAnnouncementsInteractor_Factory implements Provider<FeatureAnnouncementsInteractor> {
  private final Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

  private final Provider<MarkFeatureAnnouncementAsReadUseCase> markFeatureAnnouncementAsReadUseCaseProvider;

  private FeatureAnnouncementsInteractor_Factory(
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<MarkFeatureAnnouncementAsReadUseCase> markFeatureAnnouncementAsReadUseCaseProvider) {
    this.featureAnnouncementRepositoryProvider = featureAnnouncementRepositoryProvider;
    this.markFeatureAnnouncementAsReadUseCaseProvider = markFeatureAnnouncementAsReadUseCaseProvider;
  }

  @Override
  public FeatureAnnouncementsInteractor get() {
    // Pulls one value from each provider on every call, repository first, and builds a new
    // interactor. The argument order must match the interactor constructor.
    return newInstance(featureAnnouncementRepositoryProvider.get(), markFeatureAnnouncementAsReadUseCaseProvider.get());
  }

  public static FeatureAnnouncementsInteractor_Factory create(
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<MarkFeatureAnnouncementAsReadUseCase> markFeatureAnnouncementAsReadUseCaseProvider) {
    return new FeatureAnnouncementsInteractor_Factory(featureAnnouncementRepositoryProvider, markFeatureAnnouncementAsReadUseCaseProvider);
  }

  public static FeatureAnnouncementsInteractor newInstance(
      FeatureAnnouncementRepository featureAnnouncementRepository,
      MarkFeatureAnnouncementAsReadUseCase markFeatureAnnouncementAsReadUseCase) {
    // Lets callers build an interactor from ready objects without providers. get goes through here
    // too, so both ways of building stay identical.
    return new FeatureAnnouncementsInteractor(featureAnnouncementRepository, markFeatureAnnouncementAsReadUseCase);
  }
}

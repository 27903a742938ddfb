/*
 * Supplies GetFeatureAnnouncementsUseCase instances through a dagger Provider, pairing the feature
 * announcement repository with the announcements web service.
 */
package com.vallelix.feature.featureannouncements.newfeatures;

import com.vallelix.api.webservice.AnnouncementsService;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;

import dagger.internal.Provider;

public final class GetFeatureAnnouncementsUseCase_Factory implements Provider<GetFeatureAnnouncementsUseCase> {
  private final Provider<FeatureAnnouncementRepository> announcementRepositoryProvider;

  private final Provider<AnnouncementsService> announcementsServiceProvider;

  private GetFeatureAnnouncementsUseCase_Factory(
      Provider<FeatureAnnouncementRepository> announcementRepositoryProvider,
      Provider<AnnouncementsService> announcementsServiceProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
    this.announcementsServiceProvider = announcementsServiceProvider;
  }

  @Override
  public GetFeatureAnnouncementsUseCase get() {
    // On every get both providers are asked for a value, repository first, and a new use case is
    // built. The constructor takes the two values in that same order.
    return newInstance(announcementRepositoryProvider.get(), announcementsServiceProvider.get());
  }

  public static GetFeatureAnnouncementsUseCase_Factory create(
      Provider<FeatureAnnouncementRepository> announcementRepositoryProvider,
      Provider<AnnouncementsService> announcementsServiceProvider) {
    return new GetFeatureAnnouncementsUseCase_Factory(announcementRepositoryProvider, announcementsServiceProvider);
  }

  /**
   * Builds a use case from ready objects. get routes through here, so building through providers
   * and building directly produce the same result.
   */
  public static GetFeatureAnnouncementsUseCase newInstance(
      FeatureAnnouncementRepository announcementRepository,
      AnnouncementsService announcementsService) {
    return new GetFeatureAnnouncementsUseCase(announcementRepository, announcementsService);
  }
}

/*
 * Supplies MarkFeatureAnnouncementAsReadUseCase instances through a dagger Provider, built around
 * the announcements web service.
 */
package com.vallelix.feature.featureannouncements;

import com.vallelix.api.webservice.AnnouncementsService;

import dagger.internal.Provider;

public final class MarkFeatureAnnouncementAsReadUseCase_Factory implements Provider<MarkFeatureAnnouncementAsReadUseCase> {
  private final Provider<AnnouncementsService> announcementsServiceProvider;

  private MarkFeatureAnnouncementAsReadUseCase_Factory(
      Provider<AnnouncementsService> announcementsServiceProvider) {
    this.announcementsServiceProvider = announcementsServiceProvider;
  }

  @Override
  public MarkFeatureAnnouncementAsReadUseCase get() {
    // Each get builds a new use case from a fresh call to the service provider. newInstance does
    // the same from a service the caller already holds.
    return newInstance(announcementsServiceProvider.get());
  }

  public static MarkFeatureAnnouncementAsReadUseCase_Factory create(
      Provider<AnnouncementsService> announcementsServiceProvider) {
    return new MarkFeatureAnnouncementAsReadUseCase_Factory(announcementsServiceProvider);
  }

  public static MarkFeatureAnnouncementAsReadUseCase newInstance(
      AnnouncementsService announcementsService) {
    return new MarkFeatureAnnouncementAsReadUseCase(announcementsService);
  }
}

/*
 * Supplies PlatformAnnouncementViewModel instances. Each is built by resolving the stored
 * PlatformAnnouncementInteractor provider and passing the result to newInstance.
 */
package com.vallelix.viewmodel.platformannouncement;

import dagger.internal.Provider;

public final class PlatformAnnouncementViewModel_Factory implements Provider<PlatformAnnouncementViewModel> {
  private final Provider<PlatformAnnouncementInteractor> interactorProvider;

  private PlatformAnnouncementViewModel_Factory(
      Provider<PlatformAnnouncementInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PlatformAnnouncementViewModel get() {
    // No caching here: every call yields a new view model, and the interactor it gets depends on
    // how the interactor provider is scoped.
    return newInstance(interactorProvider.get());
  }

  public static PlatformAnnouncementViewModel_Factory create(
      Provider<PlatformAnnouncementInteractor> interactorProvider) {
    return new PlatformAnnouncementViewModel_Factory(interactorProvider);
  }

  public static PlatformAnnouncementViewModel newInstance(
      PlatformAnnouncementInteractor interactor) {
    return new PlatformAnnouncementViewModel(interactor);
  }
}

/*
 * Creates SaveNewPlatformAnnouncementUseCase objects from one provider of the platform
 * announcement repository; get() resolves that provider and delegates to newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.PlatformAnnouncementRepository;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link SaveNewPlatformAnnouncementUseCase}.
 */
public final class SaveNewPlatformAnnouncementUseCase_Factory implements Provider<SaveNewPlatformAnnouncementUseCase> {
  /**
   * This is the factory's only state, and being final it is fixed once create has run.
   */
  private final Provider<PlatformAnnouncementRepository> platformAnnouncementRepositoryProvider;

  private SaveNewPlatformAnnouncementUseCase_Factory(
      Provider<PlatformAnnouncementRepository> platformAnnouncementRepositoryProvider) {
    this.platformAnnouncementRepositoryProvider = platformAnnouncementRepositoryProvider;
  }

  @Override
  public SaveNewPlatformAnnouncementUseCase get() {
    // No result is cached: each call asks the provider again and builds a fresh use case, and a
    // provider that throws stops construction here.
    return newInstance(platformAnnouncementRepositoryProvider.get());
  }

  public static SaveNewPlatformAnnouncementUseCase_Factory create(
      Provider<PlatformAnnouncementRepository> platformAnnouncementRepositoryProvider) {
    return new SaveNewPlatformAnnouncementUseCase_Factory(platformAnnouncementRepositoryProvider);
  }

  public static SaveNewPlatformAnnouncementUseCase newInstance(
      PlatformAnnouncementRepository platformAnnouncementRepository) {
    return new SaveNewPlatformAnnouncementUseCase(platformAnnouncementRepository);
  }
}

/*
 * Supplies PlatformAnnouncementInteractor instances from a PlatformAnnouncementRepository provider
 * and a CoroutineDispatcher provider. get resolves both on each call and passes them to
 * newInstance, which constructs the interactor.
 */
package com.vallelix.viewmodel.platformannouncement;

import com.vallelix.storage.repository.PlatformAnnouncementRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PlatformAnnouncementInteractor_Factory implements Provider<PlatformAnnouncementInteractor> {
  private final Provider<PlatformAnnouncementRepository> platformAnnouncementRepositoryProvider;

  /**
   * The dispatcher comes from the graph rather than being fixed here. Whichever
   * CoroutineDispatcher is bound, or passed to newInstance directly, is the one the interactor
   * receives.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private PlatformAnnouncementInteractor_Factory(
      Provider<PlatformAnnouncementRepository> platformAnnouncementRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.platformAnnouncementRepositoryProvider = platformAnnouncementRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PlatformAnnouncementInteractor get() {
    // The repository is resolved before the dispatcher. Both are fetched on every call, and this
    // factory caches nothing itself.
    return newInstance(platformAnnouncementRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static PlatformAnnouncementInteractor_Factory create(
      Provider<PlatformAnnouncementRepository> platformAnnouncementRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PlatformAnnouncementInteractor_Factory(platformAnnouncementRepositoryProvider, dispatcherProvider);
  }

  public static PlatformAnnouncementInteractor newInstance(
      PlatformAnnouncementRepository platformAnnouncementRepository,
      CoroutineDispatcher dispatcher) {
    return new PlatformAnnouncementInteractor(platformAnnouncementRepository, dispatcher);
  }
}

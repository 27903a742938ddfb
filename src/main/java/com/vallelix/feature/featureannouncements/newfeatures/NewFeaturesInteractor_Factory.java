/*
 * Supplies NewFeaturesInteractor instances through a dagger Provider from four dependencies: the
 * get-announcements use case, the announcement repository, a network repository and a coroutine
 * dispatcher. create only stores the providers, and get resolves them and passes the results to
 * newInstance.
 */
package com.vallelix.feature.featureannouncements.newfeatures;

import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NewFeaturesInteractor_Factory implements Provider<NewFeaturesInteractor> {
  private final Provider<GetFeatureAnnouncementsUseCase> getFeatureAnnouncementsUseCaseProvider;

  private final Provider<FeatureAnnouncementRepository> announcementRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  /**
   * The dispatcher arrives through a provider rather than being fixed here, so whoever binds this
   * provider decides which dispatcher the interactor receives.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private NewFeaturesInteractor_Factory(
      Provider<GetFeatureAnnouncementsUseCase> getFeatureAnnouncementsUseCaseProvider,
      Provider<FeatureAnnouncementRepository> announcementRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getFeatureAnnouncementsUseCaseProvider = getFeatureAnnouncementsUseCaseProvider;
    this.announcementRepositoryProvider = announcementRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NewFeaturesInteractor get() {
    // Each get pulls one value from every provider in constructor order and builds a new
    // interactor. A provider that builds fresh objects, as GetFeatureAnnouncementsUseCase_Factory
    // does, gives every interactor its own use case.
    return newInstance(getFeatureAnnouncementsUseCaseProvider.get(), announcementRepositoryProvider.get(), networkRepositoryCoProvider.get(), dispatcherProvider.get());
  }

  /**
   * None of the four providers is called here. Their values are resolved on each get, once per
   * interactor, not once for the factory.
   */
  public static NewFeaturesInteractor_Factory create(
      Provider<GetFeatureAnnouncementsUseCase> getFeatureAnnouncementsUseCaseProvider,
      Provider<FeatureAnnouncementRepository> announcementRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NewFeaturesInteractor_Factory(getFeatureAnnouncementsUseCaseProvider, announcementRepositoryProvider, networkRepositoryCoProvider, dispatcherProvider);
  }

  /**
   * Builds an interactor from ready objects. get calls this, so any change to the constructor
   * signature must be matched here and in get.
   */
  public static NewFeaturesInteractor newInstance(
      GetFeatureAnnouncementsUseCase getFeatureAnnouncementsUseCase,
      FeatureAnnouncementRepository announcementRepository,
      NetworkRepositoryCo networkRepositoryCo, CoroutineDispatcher dispatcher) {
    return new NewFeaturesInteractor(getFeatureAnnouncementsUseCase, announcementRepository, networkRepositoryCo, dispatcher);
  }
}

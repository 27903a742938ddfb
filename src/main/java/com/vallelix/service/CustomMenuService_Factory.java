/*
 * Builds CustomMenuService instances by constructor injection. create captures four providers.
 * Each get call pulls one value from each provider in a fixed order and passes them to
 * newInstance, which calls the constructor. Code that already holds the four dependencies can call
 * newInstance directly.
 */
package com.vallelix.service;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.usecase.FetchAndStoreMenuUseCase;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class CustomMenuService_Factory implements Provider<CustomMenuService> {
  private final Provider<NotificationBus> notificationBusProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<FetchAndStoreMenuUseCase> fetchAndStoreMenuUseCaseProvider;

  /**
   * Supplies the value for the constructor's ioScheduler parameter; which Scheduler that is
   * depends on the binding behind this provider.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private CustomMenuService_Factory(
      Provider<NotificationBus> notificationBusProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<FetchAndStoreMenuUseCase> fetchAndStoreMenuUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.notificationBusProvider = notificationBusProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.fetchAndStoreMenuUseCaseProvider = fetchAndStoreMenuUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Calls every provider on each invocation, so the service gets whatever each provider returns at
   * that moment. A provider that throws stops construction before the constructor runs.
   */
  @Override
  public CustomMenuService get() {
    return newInstance(
        notificationBusProvider.get(),
        featureToggleRepositoryProvider.get(),
        fetchAndStoreMenuUseCaseProvider.get(),
        ioSchedulerProvider.get());
  }

  public static CustomMenuService_Factory create(
      Provider<NotificationBus> notificationBusProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<FetchAndStoreMenuUseCase> fetchAndStoreMenuUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new CustomMenuService_Factory(
        notificationBusProvider,
        featureToggleRepositoryProvider,
        fetchAndStoreMenuUseCaseProvider,
        ioSchedulerProvider);
  }

  public static CustomMenuService newInstance(
      NotificationBus notificationBus,
      FeatureToggleRepository featureToggleRepository,
      FetchAndStoreMenuUseCase fetchAndStoreMenuUseCase,
      Scheduler ioScheduler) {
    return new CustomMenuService(
        notificationBus, featureToggleRepository, fetchAndStoreMenuUseCase, ioScheduler);
  }
}

/*
 * Builds PushRegistrar objects from six providers: the device update use case, shared storage, the
 * push provider, a logger, the registration failure tracker and a coroutine scope. create stores
 * the providers, and get resolves all six and passes them to newInstance, which calls the
 * constructor. newInstance can also be called directly when the values are already at hand.
 */
package com.vallelix.controller.push;

import com.vallelix.usecase.UpdateDeviceUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PushRegistrar_Factory implements Provider<PushRegistrar> {
  private final Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<PushProvider> pushProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PushRegistrationFailureTracker> failureTrackerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private PushRegistrar_Factory(Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<PushProvider> pushProvider, Provider<Logger> loggerProvider,
      Provider<PushRegistrationFailureTracker> failureTrackerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.updateDeviceUseCaseProvider = updateDeviceUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.pushProvider = pushProvider;
    this.loggerProvider = loggerProvider;
    this.failureTrackerProvider = failureTrackerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Every call resolves each provider again and constructs a new PushRegistrar; this factory
   * itself keeps no instance between calls.
   */
  @Override
  public PushRegistrar get() {
    return newInstance(updateDeviceUseCaseProvider.get(), sharedStorageUtilsProvider.get(), pushProvider.get(), loggerProvider.get(), failureTrackerProvider.get(), coroutineScopeProvider.get());
  }

  public static PushRegistrar_Factory create(
      Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<PushProvider> pushProvider, Provider<Logger> loggerProvider,
      Provider<PushRegistrationFailureTracker> failureTrackerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new PushRegistrar_Factory(updateDeviceUseCaseProvider, sharedStorageUtilsProvider, pushProvider, loggerProvider, failureTrackerProvider, coroutineScopeProvider);
  }

  /**
   * Arguments go to the constructor in the order they arrive, so this parameter order must match
   * PushRegistrar's constructor.
   */
  public static PushRegistrar newInstance(UpdateDeviceUseCase updateDeviceUseCase,
      SharedStorageUtils sharedStorageUtils, PushProvider pushProvider, Logger logger,
      PushRegistrationFailureTracker failureTracker, CoroutineScope coroutineScope) {
    return new PushRegistrar(updateDeviceUseCase, sharedStorageUtils, pushProvider, logger, failureTracker, coroutineScope);
  }
}

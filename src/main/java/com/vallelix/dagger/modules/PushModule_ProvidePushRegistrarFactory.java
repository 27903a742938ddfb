/*
 * Supplies a PushRegistrar by collecting six dependencies and passing them to the module's
 * providePushRegistrar: a device-update use case, shared storage, a PushProvider, a Logger, a
 * failure tracker and a CoroutineScope. The factory stores only the module and one provider per
 * dependency, and nothing is resolved until get() runs. The static providePushRegistrar carries
 * the non-null check, so get() and direct callers fail the same way when the module returns null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.controller.push.PushProvider;
import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.controller.push.PushRegistrationFailureTracker;
import com.vallelix.usecase.UpdateDeviceUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PushModule_ProvidePushRegistrarFactory implements Provider<PushRegistrar> {
  private final PushModule module;

  private final Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Holds a provider of PushProvider, not a PushProvider itself; get() unwraps it like the other
   * fields.
   */
  private final Provider<PushProvider> pushProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PushRegistrationFailureTracker> failureTrackerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private PushModule_ProvidePushRegistrarFactory(PushModule module,
      Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<PushProvider> pushProvider, Provider<Logger> loggerProvider,
      Provider<PushRegistrationFailureTracker> failureTrackerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.updateDeviceUseCaseProvider = updateDeviceUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.pushProvider = pushProvider;
    this.loggerProvider = loggerProvider;
    this.failureTrackerProvider = failureTrackerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PushRegistrar get() {
    // Arguments are evaluated left to right, so the six providers are queried in field order. The
    // module method runs only after all six have returned, and if any provider throws,
    // providePushRegistrar is not called.
    return providePushRegistrar(module, updateDeviceUseCaseProvider.get(), sharedStorageUtilsProvider.get(), pushProvider.get(), loggerProvider.get(), failureTrackerProvider.get(), coroutineScopeProvider.get());
  }

  public static PushModule_ProvidePushRegistrarFactory create(PushModule module,
      Provider<UpdateDeviceUseCase> updateDeviceUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<PushProvider> pushProvider, Provider<Logger> loggerProvider,
      Provider<PushRegistrationFailureTracker> failureTrackerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new PushModule_ProvidePushRegistrarFactory(module, updateDeviceUseCaseProvider, sharedStorageUtilsProvider, pushProvider, loggerProvider, failureTrackerProvider, coroutineScopeProvider);
  }

  public static PushRegistrar providePushRegistrar(PushModule instance,
      UpdateDeviceUseCase updateDeviceUseCase, SharedStorageUtils sharedStorageUtils,
      PushProvider pushProvider, Logger logger,
      PushRegistrationFailureTracker failureTracker, CoroutineScope coroutineScope) {
    // The CoroutineScope is passed through as it is; the factory neither creates nor cancels it.
    return Preconditions.checkNotNullFromProvides(instance.providePushRegistrar(updateDeviceUseCase, sharedStorageUtils, pushProvider, logger, failureTracker, coroutineScope));
  }
}

/*
 * Builds ForceUpdateManager instances from five providers: an Android Context, SharedStorageUtils,
 * a LocalFeatureToggleRepositoryCo, a Logger and a java.time Clock. create stores the providers.
 * Each get call reads one value from each and passes them, in that order, to newInstance, which
 * calls the manager constructor. Because the Clock comes through a provider, the time source can
 * be changed by changing its binding, for example a fixed clock in place of the system clock.
 */
package com.vallelix.feature.updating.forceupdate;

import android.content.Context;

import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import java.time.Clock;

public final class ForceUpdateManager_Factory implements Provider<ForceUpdateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<LocalFeatureToggleRepositoryCo> localFeatureToggleRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Clock> clockProvider;

  private ForceUpdateManager_Factory(Provider<Context> contextProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<LocalFeatureToggleRepositoryCo> localFeatureToggleRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ForceUpdateManager get() {
    // Values are fetched in constructor order and a new manager is built per call, so a single
    // shared manager has to come from scoping outside this class.
    return newInstance(contextProvider.get(), sharedStorageUtilsProvider.get(), localFeatureToggleRepositoryProvider.get(), loggerProvider.get(), clockProvider.get());
  }

  public static ForceUpdateManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<LocalFeatureToggleRepositoryCo> localFeatureToggleRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<Clock> clockProvider) {
    return new ForceUpdateManager_Factory(contextProvider, sharedStorageUtilsProvider, localFeatureToggleRepositoryProvider, loggerProvider, clockProvider);
  }

  /**
   * Builds the manager directly from ready values, for example with Clock.fixed to pin the current
   * time the manager sees.
   */
  public static ForceUpdateManager newInstance(Context context, SharedStorageUtils sharedStorageUtils,
      LocalFeatureToggleRepositoryCo localFeatureToggleRepository, Logger logger, Clock clock) {
    return new ForceUpdateManager(context, sharedStorageUtils, localFeatureToggleRepository, logger, clock);
  }
}

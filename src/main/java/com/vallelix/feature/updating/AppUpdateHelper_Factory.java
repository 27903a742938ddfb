package com.vallelix.feature.updating;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

/**
 * Builds AppUpdateHelper instances from providers for the Play Core AppUpdateManager, a
 * PlayServicesAvailabilityChecker and a Logger. create stores the three providers. get draws one
 * value from each and passes them to newInstance, which calls the helper constructor in that
 * order. A new helper is made on each get call, and the providers decide whether the dependencies
 * are shared.
 */
public final class AppUpdateHelper_Factory implements Provider<AppUpdateHelper> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<PlayServicesAvailabilityChecker> playServicesCheckerProvider;

  private final Provider<Logger> loggerProvider;

  private AppUpdateHelper_Factory(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<PlayServicesAvailabilityChecker> playServicesCheckerProvider,
      Provider<Logger> loggerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.playServicesCheckerProvider = playServicesCheckerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AppUpdateHelper get() {
    return newInstance(appUpdateManagerProvider.get(), playServicesCheckerProvider.get(), loggerProvider.get());
  }

  public static AppUpdateHelper_Factory create(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<PlayServicesAvailabilityChecker> playServicesCheckerProvider,
      Provider<Logger> loggerProvider) {
    return new AppUpdateHelper_Factory(appUpdateManagerProvider, playServicesCheckerProvider, loggerProvider);
  }

  /**
   * Callers that already hold the three dependencies can construct the helper here directly,
   * without providers.
   */
  public static AppUpdateHelper newInstance(AppUpdateManager appUpdateManager,
      PlayServicesAvailabilityChecker playServicesChecker, Logger logger) {
    return new AppUpdateHelper(appUpdateManager, playServicesChecker, logger);
  }
}

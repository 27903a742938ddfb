/*
 * Fills the dependency fields of an already constructed SettingsAboutFragment instead of building
 * the fragment itself. create stores eight providers covering the environment, both feature-toggle
 * repositories, the Rx network repository, the user repository, shared storage utilities, the app
 * update helper and the logger. injectMembers resolves each provider once and writes the result
 * through one static inject method per field, each of which is a plain field assignment. Those
 * static methods reach the fragment's fields directly, so the fields must be visible to this
 * class.
 */
package com.vallelix.feature.settings;

import com.vallelix.Environment;
import com.vallelix.feature.updating.AppUpdateHelper;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsAboutFragment_MembersInjector implements MembersInjector<SettingsAboutFragment> {
  private final Provider<Environment> environmentProvider;

  private final Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  private final Provider<NetworkRepositoryRx> networkRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AppUpdateHelper> appUpdateHelperProvider;

  private final Provider<Logger> loggerProvider;

  private SettingsAboutFragment_MembersInjector(Provider<Environment> environmentProvider,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryRx> networkRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AppUpdateHelper> appUpdateHelperProvider, Provider<Logger> loggerProvider) {
    this.environmentProvider = environmentProvider;
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.appUpdateHelperProvider = appUpdateHelperProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so through the return value callers see only
   * injectMembers and not the stored providers.
   */
  public static MembersInjector<SettingsAboutFragment> create(
      Provider<Environment> environmentProvider,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryRx> networkRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AppUpdateHelper> appUpdateHelperProvider, Provider<Logger> loggerProvider) {
    return new SettingsAboutFragment_MembersInjector(environmentProvider, localFeatureToggleRepositoryProvider, featureToggleRepositoryProvider, networkRepositoryProvider, userRepositoryProvider, sharedStorageUtilsProvider, appUpdateHelperProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SettingsAboutFragment instance) {
    injectEnvironment(instance, environmentProvider.get());
    injectLocalFeatureToggleRepository(instance, localFeatureToggleRepositoryProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectAppUpdateHelper(instance, appUpdateHelperProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each inject method below overwrites one field with the given value and does nothing else;
   * there is no null check, so passing null stores null in the field.
   */
  public static void injectEnvironment(SettingsAboutFragment instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectLocalFeatureToggleRepository(SettingsAboutFragment instance,
      LocalFeatureToggleRepository localFeatureToggleRepository) {
    instance.localFeatureToggleRepository = localFeatureToggleRepository;
  }

  /**
   * Stores the non-local feature-toggle repository; the local one goes through
   * injectLocalFeatureToggleRepository, and the two are separate fields of different types.
   */
  public static void injectFeatureToggleRepository(SettingsAboutFragment instance,
      FeatureToggleRepository featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  public static void injectNetworkRepository(SettingsAboutFragment instance,
      NetworkRepositoryRx networkRepository) {
    instance.networkRepository = networkRepository;
  }

  public static void injectUserRepository(SettingsAboutFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSharedStorageUtils(SettingsAboutFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectAppUpdateHelper(SettingsAboutFragment instance,
      AppUpdateHelper appUpdateHelper) {
    instance.appUpdateHelper = appUpdateHelper;
  }

  /**
   * The logger is assigned last in injectMembers, so it is the first field left unset when an
   * earlier provider throws.
   */
  public static void injectLogger(SettingsAboutFragment instance, Logger logger) {
    instance.logger = logger;
  }
}

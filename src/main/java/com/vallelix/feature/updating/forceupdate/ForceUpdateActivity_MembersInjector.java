/*
 * Fills the five dependency fields of a ForceUpdateActivity after the activity object already
 * exists. create stores one provider per field. injectMembers then asks each provider for a value
 * and writes it through a static setter in a fixed order: update helper, network repository,
 * shared storage utilities, force-update manager, then feature toggle repository. The setters
 * write the activity's fields directly, so those fields must stay visible from this package. Each
 * setter can also be called alone to set one field.
 */
package com.vallelix.feature.updating.forceupdate;

import com.vallelix.feature.updating.AppUpdateHelper;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForceUpdateActivity_MembersInjector implements MembersInjector<ForceUpdateActivity> {
  private final Provider<AppUpdateHelper> appUpdateHelperProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  private final Provider<LocalFeatureToggleRepositoryCo> localFeatureToggleRepositoryProvider;

  private ForceUpdateActivity_MembersInjector(
      Provider<AppUpdateHelper> appUpdateHelperProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<LocalFeatureToggleRepositoryCo> localFeatureToggleRepositoryProvider) {
    this.appUpdateHelperProvider = appUpdateHelperProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
  }

  @Override
  public void injectMembers(ForceUpdateActivity instance) {
    // Each call pulls new values from the providers, so injecting the same activity twice replaces
    // all five fields with whatever the providers return at that time.
    injectAppUpdateHelper(instance, appUpdateHelperProvider.get());
    injectNetworkRepositoryCo(instance, networkRepositoryCoProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectForceUpdateManager(instance, forceUpdateManagerProvider.get());
    injectLocalFeatureToggleRepository(instance, localFeatureToggleRepositoryProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, with the five providers passed on in the order
   * the constructor expects.
   */
  public static MembersInjector<ForceUpdateActivity> create(
      Provider<AppUpdateHelper> appUpdateHelperProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<LocalFeatureToggleRepositoryCo> localFeatureToggleRepositoryProvider) {
    return new ForceUpdateActivity_MembersInjector(appUpdateHelperProvider, networkRepositoryCoProvider, sharedStorageUtilsProvider, forceUpdateManagerProvider, localFeatureToggleRepositoryProvider);
  }

  public static void injectAppUpdateHelper(ForceUpdateActivity instance,
      AppUpdateHelper appUpdateHelper) {
    // Each setter is a plain field write with no null check, so a null from a provider reaches the
    // activity as is.
    instance.appUpdateHelper = appUpdateHelper;
  }

  public static void injectNetworkRepositoryCo(ForceUpdateActivity instance,
      NetworkRepositoryCo networkRepositoryCo) {
    instance.networkRepositoryCo = networkRepositoryCo;
  }

  public static void injectSharedStorageUtils(ForceUpdateActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectForceUpdateManager(ForceUpdateActivity instance,
      ForceUpdateManager forceUpdateManager) {
    // Which ForceUpdateManager instance arrives here depends on the provider wired in;
    // ForceUpdateManager_Factory builds a new one on each get call.
    instance.forceUpdateManager = forceUpdateManager;
  }

  public static void injectLocalFeatureToggleRepository(ForceUpdateActivity instance,
      LocalFeatureToggleRepositoryCo localFeatureToggleRepository) {
    // The injected type carries a Co suffix, but it is written into the field named
    // localFeatureToggleRepository.
    instance.localFeatureToggleRepository = localFeatureToggleRepository;
  }
}

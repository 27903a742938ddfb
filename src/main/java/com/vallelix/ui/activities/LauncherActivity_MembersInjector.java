/*
 * Fills six dependency fields of a LauncherActivity from providers. create stores the providers;
 * injectMembers calls get() on each once and hands the value to the matching static inject method,
 * which assigns the field directly. Fields are written in the order auth repository, shared
 * storage, navigation service, environment, feature toggle repository and force-update manager,
 * matching the constructor's parameter order.
 */
package com.vallelix.ui.activities;

import com.vallelix.Environment;
import com.vallelix.feature.updating.forceupdate.ForceUpdateManager;
import com.vallelix.service.NavigationService;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<Environment> environmentProvider;
    private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;
    private final Provider<ForceUpdateManager> forceUpdateManagerProvider;
    private final Provider<NavigationService> navigationServiceProvider;
    private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

    /**
     * Private; create is the only entry point and passes its arguments straight through in the
     * same order, so both signatures must change together.
     */
    private LauncherActivity_MembersInjector(Provider<AuthRepository> authRepositoryProvider2, Provider<SharedStorageUtils> sharedStorageUtilsProvider2, Provider<NavigationService> navigationServiceProvider2, Provider<Environment> environmentProvider2, Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider2, Provider<ForceUpdateManager> forceUpdateManagerProvider2) {
        this.authRepositoryProvider = authRepositoryProvider2;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider2;
        this.navigationServiceProvider = navigationServiceProvider2;
        this.environmentProvider = environmentProvider2;
        this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider2;
        this.forceUpdateManagerProvider = forceUpdateManagerProvider2;
    }

    public static MembersInjector<LauncherActivity> create(Provider<AuthRepository> authRepositoryProvider2, Provider<SharedStorageUtils> sharedStorageUtilsProvider2, Provider<NavigationService> navigationServiceProvider2, Provider<Environment> environmentProvider2, Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider2, Provider<ForceUpdateManager> forceUpdateManagerProvider2) {
        return new LauncherActivity_MembersInjector(authRepositoryProvider2, sharedStorageUtilsProvider2, navigationServiceProvider2, environmentProvider2, featureToggleRepositoryCoProvider2, forceUpdateManagerProvider2);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LauncherActivity instance) {
        // The get() calls happen here rather than in create, so values are resolved at injection
        // time, and each injection pass gets fresh values from unscoped providers.
        injectAuthRepository(instance, this.authRepositoryProvider.get());
        injectSharedStorageUtils(instance, this.sharedStorageUtilsProvider.get());
        injectNavigationService(instance, this.navigationServiceProvider.get());
        injectEnvironment(instance, this.environmentProvider.get());
        injectFeatureToggleRepositoryCo(instance, this.featureToggleRepositoryCoProvider.get());
        // Last value written; nothing in this class reads the fields back, so the order only
        // matters if the provider calls have side effects.
        injectForceUpdateManager(instance, this.forceUpdateManagerProvider.get());
    }

    /**
     * Each static setter writes one field and can be called on its own, for example to replace a
     * single dependency on an existing activity; it returns nothing and does not check for null.
     */
    public static void injectAuthRepository(LauncherActivity instance, AuthRepository authRepository) {
        instance.authRepository = authRepository;
    }

    public static void injectSharedStorageUtils(LauncherActivity instance, SharedStorageUtils sharedStorageUtils) {
        instance.sharedStorageUtils = sharedStorageUtils;
    }

    public static void injectNavigationService(LauncherActivity instance, NavigationService navigationService) {
        instance.navigationService = navigationService;
    }

    public static void injectEnvironment(LauncherActivity instance, Environment environment) {
        instance.environment = environment;
    }

    public static void injectFeatureToggleRepositoryCo(LauncherActivity instance, FeatureToggleRepositoryCo featureToggleRepositoryCo) {
        instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
    }

    public static void injectForceUpdateManager(LauncherActivity instance, ForceUpdateManager forceUpdateManager) {
        instance.forceUpdateManager = forceUpdateManager;
    }
}

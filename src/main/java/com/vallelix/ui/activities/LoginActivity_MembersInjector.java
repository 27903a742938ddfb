/*
 * Supplies a LoginActivity with its login use case, shared storage helper and analytics wrapper.
 * create keeps the three providers. Each injectMembers call reads every provider once and assigns
 * the results straight to the activity's fields through the static setters, in the order use case,
 * storage, analytics.
 */
package com.vallelix.ui.activities;

import com.vallelix.usecase.LoginUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<AnalyticsWrapper> analyticsWrapperProvider;
    private final Provider<LoginUseCase> loginUseCaseProvider;
    private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

    /**
     * Private; create must pass the providers in this order, which differs from the field order
     * above.
     */
    private LoginActivity_MembersInjector(Provider<LoginUseCase> loginUseCaseProvider2, Provider<SharedStorageUtils> sharedStorageUtilsProvider2, Provider<AnalyticsWrapper> analyticsWrapperProvider2) {
        this.loginUseCaseProvider = loginUseCaseProvider2;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider2;
        this.analyticsWrapperProvider = analyticsWrapperProvider2;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginUseCase> loginUseCaseProvider2, Provider<SharedStorageUtils> sharedStorageUtilsProvider2, Provider<AnalyticsWrapper> analyticsWrapperProvider2) {
        return new LoginActivity_MembersInjector(loginUseCaseProvider2, sharedStorageUtilsProvider2, analyticsWrapperProvider2);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LoginActivity instance) {
        injectLoginUseCase(instance, this.loginUseCaseProvider.get());
        injectSharedStorageUtils(instance, this.sharedStorageUtilsProvider.get());
        injectAnalyticsWrapper(instance, this.analyticsWrapperProvider.get());
    }

    public static void injectLoginUseCase(LoginActivity instance, LoginUseCase loginUseCase) {
        instance.loginUseCase = loginUseCase;
    }

    public static void injectSharedStorageUtils(LoginActivity instance, SharedStorageUtils sharedStorageUtils) {
        instance.sharedStorageUtils = sharedStorageUtils;
    }

    /**
     * Like the other setters, this assigns without a null check and can be called on its own.
     */
    public static void injectAnalyticsWrapper(LoginActivity instance, AnalyticsWrapper analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }
}

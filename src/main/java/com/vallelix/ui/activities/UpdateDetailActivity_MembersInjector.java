/*
 * Sets six dependency fields on an UpdateDetailActivity through Dagger's MembersInjector contract.
 * create keeps one provider per dependency. injectMembers asks each provider for a value, casts it
 * to the field's type and passes it to a static setter that writes the field directly. The setters
 * run in a fixed order, from the string provider through to shared storage.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.DateUtil;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

public final class UpdateDetailActivity_MembersInjector implements MembersInjector {
    private final Provider analyticsProvider;
    private final Provider dateUtilProvider;
    private final Provider featureToggleRepositoryCoProvider;
    private final Provider markwonProvider;
    private final Provider sharedStorageUtilsProvider;
    /**
     * Holds the provider for the StringProvider field, not a StringProvider itself; injectMembers
     * casts its get() result.
     */
    private final Provider stringProvider;

    // Raw MembersInjector entry point; forwards to the typed overload.
    public void injectMembers(Object o) {
        injectMembers((UpdateDetailActivity) o);
    }

    /**
     * create must pass the providers in this parameter order, which differs from the field
     * declaration order. The providers are untyped, so a swap is not caught here and shows up only
     * as a ClassCastException in injectMembers.
     */
    private UpdateDetailActivity_MembersInjector(Provider stringProvider, Provider dateUtilProvider, Provider featureToggleRepositoryCoProvider, Provider analyticsProvider, Provider markwonProvider, Provider sharedStorageUtilsProvider) {
        this.stringProvider = stringProvider;
        this.dateUtilProvider = dateUtilProvider;
        this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
        this.analyticsProvider = analyticsProvider;
        this.markwonProvider = markwonProvider;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    }

    /**
     * Each provider's get() is called once per call, in sequence. If one throws, the fields set
     * before it stay set and the fields after it are left untouched.
     */
    public void injectMembers(UpdateDetailActivity instance) {
        injectStringProvider(instance, (StringProvider) this.stringProvider.get());
        injectDateUtil(instance, (DateUtil) this.dateUtilProvider.get());
        injectFeatureToggleRepositoryCo(instance, (FeatureToggleRepositoryCo) this.featureToggleRepositoryCoProvider.get());
        injectAnalytics(instance, (AnalyticsWrapper) this.analyticsProvider.get());
        injectMarkwon(instance, (Markwon) this.markwonProvider.get());
        injectSharedStorageUtils(instance, (SharedStorageUtils) this.sharedStorageUtilsProvider.get());
    }

    public static MembersInjector create(Provider stringProvider, Provider dateUtilProvider, Provider featureToggleRepositoryCoProvider, Provider analyticsProvider, Provider markwonProvider, Provider sharedStorageUtilsProvider) {
        return new UpdateDetailActivity_MembersInjector(stringProvider, dateUtilProvider, featureToggleRepositoryCoProvider, analyticsProvider, markwonProvider, sharedStorageUtilsProvider);
    }

    /**
     * Each static setter writes one field without needing a provider, so the field must be
     * reachable from this package rather than private.
     */
    public static void injectStringProvider(UpdateDetailActivity instance, StringProvider stringProvider) {
        instance.stringProvider = stringProvider;
    }

    public static void injectDateUtil(UpdateDetailActivity instance, DateUtil dateUtil) {
        instance.dateUtil = dateUtil;
    }

    public static void injectFeatureToggleRepositoryCo(UpdateDetailActivity instance, FeatureToggleRepositoryCo featureToggleRepositoryCo) {
        instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
    }

    public static void injectAnalytics(UpdateDetailActivity instance, AnalyticsWrapper analytics) {
        instance.analytics = analytics;
    }

    public static void injectMarkwon(UpdateDetailActivity instance, Markwon markwon) {
        instance.markwon = markwon;
    }

    public static void injectSharedStorageUtils(UpdateDetailActivity instance, SharedStorageUtils sharedStorageUtils) {
        instance.sharedStorageUtils = sharedStorageUtils;
    }
}

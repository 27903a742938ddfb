/*
 * Sets the analyticsWrapper field on a FullscreenImageActivity that has already been created.
 * create stores one provider, and each injectMembers call asks it for an AnalyticsWrapper and
 * passes it to the static injectAnalyticsWrapper, which writes the field. The field must be set
 * before a download event is logged.
 */
package com.vallelix.feature.file.detail;

import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FullscreenImageActivity_MembersInjector implements MembersInjector {
    private final Provider analyticsWrapperProvider;

    /**
     * Casts and forwards, so a wrong instance type throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((FullscreenImageActivity) instance);
    }

    private FullscreenImageActivity_MembersInjector(Provider analyticsWrapperProvider) {
        this.analyticsWrapperProvider = analyticsWrapperProvider;
    }

    public void injectMembers(FullscreenImageActivity instance) {
        injectAnalyticsWrapper(instance, (AnalyticsWrapper) this.analyticsWrapperProvider.get());
    }

    public static MembersInjector create(Provider analyticsWrapperProvider) {
        return new FullscreenImageActivity_MembersInjector(analyticsWrapperProvider);
    }

    /**
     * A direct field write, so analyticsWrapper must stay visible to this package.
     */
    public static void injectAnalyticsWrapper(FullscreenImageActivity instance, AnalyticsWrapper analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }
}

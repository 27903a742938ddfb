/*
 * Fills the analyticsWrapper field of an already constructed tags-selection activity. create
 * stores one provider, and each injectMembers call takes a value from it and hands it to the
 * static setter.
 */
package com.vallelix.feature.tasks.tags;

import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectTagsActivity_MembersInjector implements MembersInjector<SelectTagsActivity> {
    private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

    private SelectTagsActivity_MembersInjector(Provider<AnalyticsWrapper> analyticsWrapperProvider) {
        this.analyticsWrapperProvider = analyticsWrapperProvider;
    }

    public static MembersInjector<SelectTagsActivity> create(Provider<AnalyticsWrapper> analyticsWrapperProvider) {
        return new SelectTagsActivity_MembersInjector(analyticsWrapperProvider);
    }

    /**
     * Draws a value from the provider on every call, so injecting two activities asks the provider
     * twice.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(SelectTagsActivity selectTagsActivity) {
        injectAnalyticsWrapper(selectTagsActivity, this.analyticsWrapperProvider.get());
    }

    /**
     * Writes the field directly, so it must stay non-private and reachable from this package; a
     * null argument is stored as is.
     */
    public static void injectAnalyticsWrapper(SelectTagsActivity selectTagsActivity, AnalyticsWrapper analyticsWrapper) {
        selectTagsActivity.analyticsWrapper = analyticsWrapper;
    }
}

/*
 * Builds an AnalyticsWrapper from a provider of the set of Analytics implementations, reading the
 * set anew on every get call.
 */
package com.vallelix.usecase.kvi;

import dagger.internal.Provider;

import java.util.Set;

public final class AnalyticsWrapper_Factory implements Provider {
    private final Provider providersProvider;

    private AnalyticsWrapper_Factory(Provider providersProvider) {
        this.providersProvider = providersProvider;
    }

    @Override
    public AnalyticsWrapper get() {
        // The cast to a raw Set checks only that the value is a set; element types are not
        // verified at this point.
        return newInstance((Set) this.providersProvider.get());
    }

    public static AnalyticsWrapper_Factory create(Provider providersProvider) {
        return new AnalyticsWrapper_Factory(providersProvider);
    }

    public static AnalyticsWrapper newInstance(Set<Analytics> set) {
        return new AnalyticsWrapper(set);
    }
}

/*
 * Provider that builds NetworkUtils from an application context and a build-config wrapper, each
 * supplied through its own Provider. create wraps the two providers. Each get() reads both
 * providers and constructs a new NetworkUtils through newInstance, which also serves callers that
 * already hold the two values.
 */
package com.vallelix.util;

import android.content.Context;

import dagger.internal.Provider;

public final class NetworkUtils_Factory implements Provider<NetworkUtils> {
    private final Provider<Context> applicationContextProvider;

    private final Provider<BuildConfigWrapper> buildConfigProvider;

    private NetworkUtils_Factory(Provider<Context> applicationContextProvider,
            Provider<BuildConfigWrapper> buildConfigProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.buildConfigProvider = buildConfigProvider;
    }

    @Override
    public NetworkUtils get() {
        // No caching, so every get() call constructs a separate NetworkUtils around whatever the
        // providers return at that moment.
        return newInstance(applicationContextProvider.get(), buildConfigProvider.get());
    }

    public static NetworkUtils_Factory create(Provider<Context> applicationContextProvider,
            Provider<BuildConfigWrapper> buildConfigProvider) {
        return new NetworkUtils_Factory(applicationContextProvider, buildConfigProvider);
    }

    public static NetworkUtils newInstance(Context applicationContext,
            BuildConfigWrapper buildConfig) {
        return new NetworkUtils(applicationContext, buildConfig);
    }
}

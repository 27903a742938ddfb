/*
 * Creates MixpanelAnalyticsImpl from four providers: Environment, MixpanelContext, an Android
 * Context and SharedStorageUtils. create keeps the providers; every get call reads each one, casts
 * it and forwards all four to newInstance, so a new MixpanelAnalyticsImpl results each time while
 * sharing of the inputs is up to the providers.
 */
package com.vallelix.usecase.kvi;

import android.content.Context;

import com.vallelix.Environment;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class MixpanelAnalyticsImpl_Factory implements Provider {
    private final Provider contextProvider;
    private final Provider environmentProvider;
    private final Provider mixpanelContextProvider;
    private final Provider sharedStorageUtilsProvider;

    private MixpanelAnalyticsImpl_Factory(Provider environmentProvider, Provider mixpanelContextProvider, Provider contextProvider, Provider sharedStorageUtilsProvider) {
        this.environmentProvider = environmentProvider;
        this.mixpanelContextProvider = mixpanelContextProvider;
        this.contextProvider = contextProvider;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    }

    @Override
    public MixpanelAnalyticsImpl get() {
        return newInstance((Environment) this.environmentProvider.get(), (MixpanelContext) this.mixpanelContextProvider.get(), (Context) this.contextProvider.get(), (SharedStorageUtils) this.sharedStorageUtilsProvider.get());
    }

    /**
     * Argument order is environment, Mixpanel context, Android context, storage utilities. Both
     * context providers are raw Providers, so swapping them compiles and only shows up as a
     * ClassCastException in get.
     */
    public static MixpanelAnalyticsImpl_Factory create(Provider environmentProvider, Provider mixpanelContextProvider, Provider contextProvider, Provider sharedStorageUtilsProvider) {
        return new MixpanelAnalyticsImpl_Factory(environmentProvider, mixpanelContextProvider, contextProvider, sharedStorageUtilsProvider);
    }

    public static MixpanelAnalyticsImpl newInstance(Environment environment, MixpanelContext mixpanelContext, Context context, SharedStorageUtils sharedStorageUtils) {
        return new MixpanelAnalyticsImpl(environment, mixpanelContext, context, sharedStorageUtils);
    }
}

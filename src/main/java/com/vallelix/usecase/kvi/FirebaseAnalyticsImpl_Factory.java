/*
 * Creates FirebaseAnalyticsImpl from an Environment provider and a FirebaseAnalytics provider.
 * create stores both; each get reads them and passes them to newInstance, which calls the
 * constructor.
 */
package com.vallelix.usecase.kvi;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallelix.Environment;

import dagger.internal.Provider;

public final class FirebaseAnalyticsImpl_Factory implements Provider {
    private final Provider environmentProvider;
    private final Provider firebaseAnalyticsProvider;

    /**
     * Constructor and create take the environment first and the FirebaseAnalytics provider second;
     * the casts in get rely on that order.
     */
    private FirebaseAnalyticsImpl_Factory(Provider environmentProvider, Provider firebaseAnalyticsProvider) {
        this.environmentProvider = environmentProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public FirebaseAnalyticsImpl get() {
        return newInstance((Environment) this.environmentProvider.get(), (FirebaseAnalytics) this.firebaseAnalyticsProvider.get());
    }

    public static FirebaseAnalyticsImpl_Factory create(Provider environmentProvider, Provider firebaseAnalyticsProvider) {
        return new FirebaseAnalyticsImpl_Factory(environmentProvider, firebaseAnalyticsProvider);
    }

    public static FirebaseAnalyticsImpl newInstance(Environment environment, FirebaseAnalytics firebaseAnalytics) {
        return new FirebaseAnalyticsImpl(environment, firebaseAnalytics);
    }
}

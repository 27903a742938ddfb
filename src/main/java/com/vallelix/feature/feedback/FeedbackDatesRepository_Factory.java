/*
 * Supplies FeedbackDatesRepository objects built from the application Context. Each get() asks the
 * context provider again and passes the result to newInstance, so every call constructs a new
 * repository.
 */
package com.vallelix.feature.feedback;

import android.content.Context;

import dagger.internal.Provider;

public final class FeedbackDatesRepository_Factory implements Provider {
    private final Provider applicationContextProvider;

    private FeedbackDatesRepository_Factory(Provider applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public FeedbackDatesRepository get() {
        return newInstance((Context) this.applicationContextProvider.get());
    }

    public static FeedbackDatesRepository_Factory create(Provider applicationContextProvider) {
        return new FeedbackDatesRepository_Factory(applicationContextProvider);
    }

    /**
     * Callers that already hold a Context can use this to skip the provider.
     */
    public static FeedbackDatesRepository newInstance(Context context) {
        return new FeedbackDatesRepository(context);
    }
}

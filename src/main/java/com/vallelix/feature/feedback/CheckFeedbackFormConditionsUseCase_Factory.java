/*
 * Builds CheckFeedbackFormConditionsUseCase objects for the Dagger graph. The five providers are
 * fixed at creation through create, because the constructor is private. Each get() call asks every
 * provider for a value, casts it to the type the use case expects, and passes the values to
 * newInstance, which calls the constructor. The providers are queried again on every get(), so
 * whether two use cases share a repository, context or clock depends on how those providers are
 * scoped.
 */
package com.vallelix.feature.feedback;

import android.content.Context;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import java.time.Clock;

public final class CheckFeedbackFormConditionsUseCase_Factory implements Provider {
    private final Provider applicationContextProvider;
    private final Provider clockProvider;
    private final Provider datesRepositoryProvider;
    private final Provider featureToggleRepositoryCoProvider;
    private final Provider sharedStorageUtilsProvider;

    /**
     * The arguments come in a different order from the field declarations, and create passes them
     * in this same order, so both places must change together.
     */
    private CheckFeedbackFormConditionsUseCase_Factory(Provider featureToggleRepositoryCoProvider, Provider applicationContextProvider, Provider datesRepositoryProvider, Provider sharedStorageUtilsProvider, Provider clockProvider) {
        this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.datesRepositoryProvider = datesRepositoryProvider;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public CheckFeedbackFormConditionsUseCase get() {
        // The casts are unchecked at compile time, so a provider that yields the wrong type fails
        // here with a ClassCastException, not when the graph is wired.
        return newInstance((FeatureToggleRepositoryCo) this.featureToggleRepositoryCoProvider.get(), (Context) this.applicationContextProvider.get(), (FeedbackDatesRepository) this.datesRepositoryProvider.get(), (SharedStorageUtils) this.sharedStorageUtilsProvider.get(), (Clock) this.clockProvider.get());
    }

    public static CheckFeedbackFormConditionsUseCase_Factory create(Provider featureToggleRepositoryCoProvider, Provider applicationContextProvider, Provider datesRepositoryProvider, Provider sharedStorageUtilsProvider, Provider clockProvider) {
        return new CheckFeedbackFormConditionsUseCase_Factory(featureToggleRepositoryCoProvider, applicationContextProvider, datesRepositoryProvider, sharedStorageUtilsProvider, clockProvider);
    }

    /**
     * Builds the use case directly from values that are already resolved, skipping the providers,
     * for example when another factory has the dependencies in hand.
     */
    public static CheckFeedbackFormConditionsUseCase newInstance(FeatureToggleRepositoryCo featureToggleRepositoryCo, Context context, FeedbackDatesRepository datesRepository, SharedStorageUtils sharedStorageUtils, Clock clock) {
        return new CheckFeedbackFormConditionsUseCase(featureToggleRepositoryCo, context, datesRepository, sharedStorageUtils, clock);
    }
}

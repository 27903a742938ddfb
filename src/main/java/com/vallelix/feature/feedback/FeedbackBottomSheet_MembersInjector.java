/*
 * Sets the datesRepository field on a FeedbackBottomSheet that has already been constructed.
 * create wraps one provider, and injectMembers asks it for a FeedbackDatesRepository on each call
 * and hands the result to the static injectDatesRepository, which writes the field directly.
 */
package com.vallelix.feature.feedback;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedbackBottomSheet_MembersInjector implements MembersInjector {
    private final Provider datesRepositoryProvider;

    /**
     * The untyped overload casts and forwards, so passing anything other than a
     * FeedbackBottomSheet throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((FeedbackBottomSheet) instance);
    }

    private FeedbackBottomSheet_MembersInjector(Provider datesRepositoryProvider) {
        this.datesRepositoryProvider = datesRepositoryProvider;
    }

    public void injectMembers(FeedbackBottomSheet instance) {
        injectDatesRepository(instance, (FeedbackDatesRepository) this.datesRepositoryProvider.get());
    }

    public static MembersInjector create(Provider datesRepositoryProvider) {
        return new FeedbackBottomSheet_MembersInjector(datesRepositoryProvider);
    }

    /**
     * A plain field write, so the target field must stay visible to this package.
     */
    public static void injectDatesRepository(FeedbackBottomSheet instance, FeedbackDatesRepository datesRepository) {
        instance.datesRepository = datesRepository;
    }
}

/*
 * Sets the getFeedbackFormUrlUseCase field on a FeedbackWebViewActivity that has already been
 * created. create stores a single provider, and injectMembers asks it for a
 * GetFeedbackFormUrlUseCase each time and passes the result to the static
 * injectGetFeedbackFormUrlUseCase, which assigns the field directly.
 */
package com.vallelix.feature.feedback;

import com.vallelix.usecase.GetFeedbackFormUrlUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedbackWebViewActivity_MembersInjector implements MembersInjector {
    private final Provider getFeedbackFormUrlUseCaseProvider;

    /**
     * Bridges the untyped MembersInjector call; a wrong instance type fails with
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((FeedbackWebViewActivity) instance);
    }

    private FeedbackWebViewActivity_MembersInjector(Provider getFeedbackFormUrlUseCaseProvider) {
        this.getFeedbackFormUrlUseCaseProvider = getFeedbackFormUrlUseCaseProvider;
    }

    public void injectMembers(FeedbackWebViewActivity instance) {
        injectGetFeedbackFormUrlUseCase(instance, (GetFeedbackFormUrlUseCase) this.getFeedbackFormUrlUseCaseProvider.get());
    }

    public static MembersInjector create(Provider getFeedbackFormUrlUseCaseProvider) {
        return new FeedbackWebViewActivity_MembersInjector(getFeedbackFormUrlUseCaseProvider);
    }

    /**
     * The field is written without any null check, so whatever the provider returned becomes the
     * activity's use case.
     */
    public static void injectGetFeedbackFormUrlUseCase(FeedbackWebViewActivity instance, GetFeedbackFormUrlUseCase getFeedbackFormUrlUseCase) {
        instance.getFeedbackFormUrlUseCase = getFeedbackFormUrlUseCase;
    }
}

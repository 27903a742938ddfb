/*
 * Builds GetStreamTokenUseCase objects. Each get() reads the StreamChatService provider again and
 * hands the value to newInstance, so this factory caches neither the service nor the use case.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.api.webservice.StreamChatService;

import dagger.internal.Provider;

public final class GetStreamTokenUseCase_Factory implements Provider {
    private final Provider streamChatServiceProvider;

    private GetStreamTokenUseCase_Factory(Provider streamChatServiceProvider) {
        this.streamChatServiceProvider = streamChatServiceProvider;
    }

    public GetStreamTokenUseCase get() {
        // The raw provider result is cast here, so a wrong binding throws ClassCastException on
        // the first get().
        return newInstance((StreamChatService)this.streamChatServiceProvider.get());
    }

    public static GetStreamTokenUseCase_Factory create(Provider streamChatServiceProvider) {
        return new GetStreamTokenUseCase_Factory(streamChatServiceProvider);
    }

    public static GetStreamTokenUseCase newInstance(StreamChatService streamChatService) {
        return new GetStreamTokenUseCase(streamChatService);
    }
}

/*
 * Builds StreamUserSyncUseCase objects around a StreamChatService. Each get() reads the provider
 * and calls newInstance, so each call yields a new use case. Both failure-handler factories in
 * this package can take this factory as their StreamUserSyncUseCase provider.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.api.webservice.StreamChatService;

import dagger.internal.Provider;

public final class StreamUserSyncUseCase_Factory implements Provider {
    private final Provider streamChatServiceProvider;

    private StreamUserSyncUseCase_Factory(Provider streamChatServiceProvider) {
        this.streamChatServiceProvider = streamChatServiceProvider;
    }

    public StreamUserSyncUseCase get() {
        // A provider that yields something other than StreamChatService throws ClassCastException
        // here.
        return newInstance((StreamChatService)this.streamChatServiceProvider.get());
    }

    public static StreamUserSyncUseCase_Factory create(Provider streamChatServiceProvider) {
        return new StreamUserSyncUseCase_Factory(streamChatServiceProvider);
    }

    public static StreamUserSyncUseCase newInstance(StreamChatService streamChatService) {
        return new StreamUserSyncUseCase(streamChatService);
    }
}

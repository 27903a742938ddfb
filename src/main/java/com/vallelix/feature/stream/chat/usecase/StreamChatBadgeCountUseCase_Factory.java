/*
 * Builds StreamChatBadgeCountUseCase objects around a ChatClient. get() reads the client provider
 * each time and passes the client through newInstance, so each call yields a new use case.
 */
package com.vallelix.feature.stream.chat.usecase;

import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

public final class StreamChatBadgeCountUseCase_Factory implements Provider {
    private final Provider chatClientProvider;

    private StreamChatBadgeCountUseCase_Factory(Provider chatClientProvider) {
        this.chatClientProvider = chatClientProvider;
    }

    public StreamChatBadgeCountUseCase get() {
        // A binding that does not produce a ChatClient fails here with ClassCastException.
        return newInstance((ChatClient)this.chatClientProvider.get());
    }

    public static StreamChatBadgeCountUseCase_Factory create(Provider chatClientProvider) {
        return new StreamChatBadgeCountUseCase_Factory(chatClientProvider);
    }

    public static StreamChatBadgeCountUseCase newInstance(ChatClient chatClient) {
        return new StreamChatBadgeCountUseCase(chatClient);
    }
}

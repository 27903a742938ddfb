/*
 * Builds SubscribeToChannelMembersUseCase objects around a ChatClient. get() reads the client
 * provider on each call and passes it through newInstance, so every call returns a new use case
 * and nothing is cached.
 */
package com.vallelix.feature.stream.chat.usecase;

import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

public final class SubscribeToChannelMembersUseCase_Factory implements Provider {
    private final Provider chatClientProvider;

    private SubscribeToChannelMembersUseCase_Factory(Provider chatClientProvider) {
        this.chatClientProvider = chatClientProvider;
    }

    public SubscribeToChannelMembersUseCase get() {
        // The cast is checked on every call. A wrong binding surfaces here, not when create()
        // runs.
        return newInstance((ChatClient)this.chatClientProvider.get());
    }

    public static SubscribeToChannelMembersUseCase_Factory create(Provider chatClientProvider) {
        return new SubscribeToChannelMembersUseCase_Factory(chatClientProvider);
    }

    public static SubscribeToChannelMembersUseCase newInstance(ChatClient chatClient) {
        return new SubscribeToChannelMembersUseCase(chatClient);
    }
}

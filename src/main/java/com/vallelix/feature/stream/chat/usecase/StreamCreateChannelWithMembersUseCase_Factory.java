/*
 * Builds StreamCreateChannelWithMembersUseCase objects from a UserRepository provider and a
 * StreamChannelManager provider. Each get() reads both providers and passes the values through
 * newInstance, so each call yields a new use case. StreamHandleCreateChannelFailureUseCase_Factory
 * can take this factory as its third provider, because this factory's get() returns that type.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.feature.stream.chat.channel.StreamChannelManager;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Provider;

public final class StreamCreateChannelWithMembersUseCase_Factory implements Provider {
    private final Provider userRepositoryProvider;
    private final Provider streamChannelManagerProvider;

    private StreamCreateChannelWithMembersUseCase_Factory(Provider userRepositoryProvider, Provider streamChannelManagerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.streamChannelManagerProvider = streamChannelManagerProvider;
    }

    public StreamCreateChannelWithMembersUseCase get() {
        // The repository provider is read first. A provider of the wrong type throws
        // ClassCastException here.
        return newInstance((UserRepository)this.userRepositoryProvider.get(), (StreamChannelManager)this.streamChannelManagerProvider.get());
    }

    public static StreamCreateChannelWithMembersUseCase_Factory create(Provider userRepositoryProvider, Provider streamChannelManagerProvider) {
        return new StreamCreateChannelWithMembersUseCase_Factory(userRepositoryProvider, streamChannelManagerProvider);
    }

    public static StreamCreateChannelWithMembersUseCase newInstance(UserRepository userRepository, StreamChannelManager streamChannelManager) {
        return new StreamCreateChannelWithMembersUseCase(userRepository, streamChannelManager);
    }
}

/*
 * Builds StreamHandleCreateChannelFailureUseCase objects from providers for the network
 * repository, StreamUserSyncUseCase and StreamCreateChannelWithMembersUseCase. Each get() reads
 * the three providers in that order and passes the values through newInstance, so each call yields
 * a new use case. The last two slots accept StreamUserSyncUseCase_Factory and
 * StreamCreateChannelWithMembersUseCase_Factory, so this factory can sit on top of two other
 * factories in this package.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

public final class StreamHandleCreateChannelFailureUseCase_Factory implements Provider {
    private final Provider networkRepositoryProvider;
    private final Provider streamUserSyncUseCaseProvider;
    /**
     * Its get() result is cast to StreamCreateChannelWithMembersUseCase, so the bound provider
     * must produce that type.
     */
    private final Provider streamCreateChannelWithMembersUseCaseProvider;

    private StreamHandleCreateChannelFailureUseCase_Factory(Provider networkRepositoryProvider, Provider streamUserSyncUseCaseProvider, Provider streamCreateChannelWithMembersUseCaseProvider) {
        this.networkRepositoryProvider = networkRepositoryProvider;
        this.streamUserSyncUseCaseProvider = streamUserSyncUseCaseProvider;
        this.streamCreateChannelWithMembersUseCaseProvider = streamCreateChannelWithMembersUseCaseProvider;
    }

    public StreamHandleCreateChannelFailureUseCase get() {
        // The providers are read left to right. If a nested factory is bound here, its own
        // providers also run during this call.
        return newInstance((NetworkRepositoryCo)this.networkRepositoryProvider.get(), (StreamUserSyncUseCase)this.streamUserSyncUseCaseProvider.get(), (StreamCreateChannelWithMembersUseCase)this.streamCreateChannelWithMembersUseCaseProvider.get());
    }

    public static StreamHandleCreateChannelFailureUseCase_Factory create(Provider networkRepositoryProvider, Provider streamUserSyncUseCaseProvider, Provider streamCreateChannelWithMembersUseCaseProvider) {
        return new StreamHandleCreateChannelFailureUseCase_Factory(networkRepositoryProvider, streamUserSyncUseCaseProvider, streamCreateChannelWithMembersUseCaseProvider);
    }

    public static StreamHandleCreateChannelFailureUseCase newInstance(NetworkRepositoryCo networkRepository, StreamUserSyncUseCase streamUserSyncUseCase, StreamCreateChannelWithMembersUseCase streamCreateChannelWithMembersUseCase) {
        return new StreamHandleCreateChannelFailureUseCase(networkRepository, streamUserSyncUseCase, streamCreateChannelWithMembersUseCase);
    }
}

/*
 * Builds StreamHandleAddMembersFailureUseCase objects from providers for the network repository,
 * StreamUserSyncUseCase and StreamChannelManager. Each get() reads the three providers in that
 * order and passes the values through newInstance, so each call yields a new use case. The second
 * slot accepts a StreamUserSyncUseCase_Factory. AddChannelMembersUseCase_Factory can take this
 * factory as its failure-handler provider.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.feature.stream.chat.channel.StreamChannelManager;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

public final class StreamHandleAddMembersFailureUseCase_Factory implements Provider {
    private final Provider networkRepositoryProvider;
    /**
     * Its get() result is cast to StreamUserSyncUseCase, so whatever is bound here must produce
     * that type.
     */
    private final Provider streamUserSyncUseCaseProvider;
    private final Provider streamChannelManagerProvider;

    private StreamHandleAddMembersFailureUseCase_Factory(Provider networkRepositoryProvider, Provider streamUserSyncUseCaseProvider, Provider streamChannelManagerProvider) {
        this.networkRepositoryProvider = networkRepositoryProvider;
        this.streamUserSyncUseCaseProvider = streamUserSyncUseCaseProvider;
        this.streamChannelManagerProvider = streamChannelManagerProvider;
    }

    public StreamHandleAddMembersFailureUseCase get() {
        // The providers are called left to right, network repository first. A type mismatch throws
        // ClassCastException before the constructor runs.
        return newInstance((NetworkRepositoryCo)this.networkRepositoryProvider.get(), (StreamUserSyncUseCase)this.streamUserSyncUseCaseProvider.get(), (StreamChannelManager)this.streamChannelManagerProvider.get());
    }

    public static StreamHandleAddMembersFailureUseCase_Factory create(Provider networkRepositoryProvider, Provider streamUserSyncUseCaseProvider, Provider streamChannelManagerProvider) {
        return new StreamHandleAddMembersFailureUseCase_Factory(networkRepositoryProvider, streamUserSyncUseCaseProvider, streamChannelManagerProvider);
    }

    public static StreamHandleAddMembersFailureUseCase newInstance(NetworkRepositoryCo networkRepository, StreamUserSyncUseCase streamUserSyncUseCase, StreamChannelManager streamChannelManager) {
        return new StreamHandleAddMembersFailureUseCase(networkRepository, streamUserSyncUseCase, streamChannelManager);
    }
}

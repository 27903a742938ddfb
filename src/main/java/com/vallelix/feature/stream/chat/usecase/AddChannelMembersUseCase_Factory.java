/*
 * Builds AddChannelMembersUseCase objects from two providers stored at create(). Each get() asks
 * both providers for a value and passes the results through newInstance to the constructor, so
 * every call returns a new use case. The failure-handler slot accepts a
 * StreamHandleAddMembersFailureUseCase_Factory, whose get() returns the needed type.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.feature.stream.chat.channel.StreamChannelManager;

import dagger.internal.Provider;

public final class AddChannelMembersUseCase_Factory implements Provider {
    private final Provider streamChannelManagerProvider;
    private final Provider handleAddMembersFailureUseCaseProvider;

    private AddChannelMembersUseCase_Factory(Provider streamChannelManagerProvider, Provider handleAddMembersFailureUseCaseProvider) {
        this.streamChannelManagerProvider = streamChannelManagerProvider;
        this.handleAddMembersFailureUseCaseProvider = handleAddMembersFailureUseCaseProvider;
    }

    public AddChannelMembersUseCase get() {
        // The providers are read left to right, channel manager first. A provider that yields
        // another type fails here with ClassCastException, not at create().
        return newInstance((StreamChannelManager)this.streamChannelManagerProvider.get(), (StreamHandleAddMembersFailureUseCase)this.handleAddMembersFailureUseCaseProvider.get());
    }

    public static AddChannelMembersUseCase_Factory create(Provider streamChannelManagerProvider, Provider handleAddMembersFailureUseCaseProvider) {
        return new AddChannelMembersUseCase_Factory(streamChannelManagerProvider, handleAddMembersFailureUseCaseProvider);
    }

    public static AddChannelMembersUseCase newInstance(StreamChannelManager streamChannelManager, StreamHandleAddMembersFailureUseCase handleAddMembersFailureUseCase) {
        return new AddChannelMembersUseCase(streamChannelManager, handleAddMembersFailureUseCase);
    }
}

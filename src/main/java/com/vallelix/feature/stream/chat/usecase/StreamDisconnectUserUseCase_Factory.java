/*
 * Builds StreamDisconnectUserUseCase objects from five providers: ChatClient, StreamUserManager,
 * StreamTokenProvider, StreamCredentialsRepository and Logger. create() stores them in that order.
 * Each get() reads all five in the same order and passes the values through newInstance to the
 * constructor. Nothing is cached between calls, so each call yields a new use case.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository;
import com.vallelix.feature.stream.chat.auth.StreamTokenProvider;
import com.vallelix.feature.stream.chat.user.StreamUserManager;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

public final class StreamDisconnectUserUseCase_Factory implements Provider {
    private final Provider chatClientProvider;
    private final Provider streamUserManagerProvider;
    /**
     * Holds a Dagger Provider that yields a StreamTokenProvider, not the StreamTokenProvider
     * itself. get() unwraps it.
     */
    private final Provider streamTokenProvider;
    private final Provider credentialsRepositoryProvider;
    private final Provider loggerProvider;

    private StreamDisconnectUserUseCase_Factory(Provider chatClientProvider, Provider streamUserManagerProvider, Provider streamTokenProvider, Provider credentialsRepositoryProvider, Provider loggerProvider) {
        this.chatClientProvider = chatClientProvider;
        this.streamUserManagerProvider = streamUserManagerProvider;
        this.streamTokenProvider = streamTokenProvider;
        this.credentialsRepositoryProvider = credentialsRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    public StreamDisconnectUserUseCase get() {
        // Java evaluates the arguments left to right, so the ChatClient provider is called first
        // and the Logger provider last. Any cast mismatch stops the call before the constructor
        // runs.
        return newInstance((ChatClient)this.chatClientProvider.get(), (StreamUserManager)this.streamUserManagerProvider.get(), (StreamTokenProvider)this.streamTokenProvider.get(), (StreamCredentialsRepository)this.credentialsRepositoryProvider.get(), (Logger)this.loggerProvider.get());
    }

    public static StreamDisconnectUserUseCase_Factory create(Provider chatClientProvider, Provider streamUserManagerProvider, Provider streamTokenProvider, Provider credentialsRepositoryProvider, Provider loggerProvider) {
        return new StreamDisconnectUserUseCase_Factory(chatClientProvider, streamUserManagerProvider, streamTokenProvider, credentialsRepositoryProvider, loggerProvider);
    }

    /**
     * Takes the five dependencies directly, skipping the providers. Their order must match the use
     * case constructor.
     */
    public static StreamDisconnectUserUseCase newInstance(ChatClient chatClient, StreamUserManager streamUserManager, StreamTokenProvider streamTokenProvider, StreamCredentialsRepository credentialsRepository, Logger logger) {
        return new StreamDisconnectUserUseCase(chatClient, streamUserManager, streamTokenProvider, credentialsRepository, logger);
    }
}

/*
 * Builds StreamUserSettingsSyncUseCase objects from five providers: user repository, feature
 * toggle repository, presence/DND repository, ChatClient and Logger. create() stores them in that
 * order. Each get() reads all five in the same order and forwards the values through newInstance
 * to the constructor. No dependency or result is kept between calls, so every get() returns a new
 * use case built from whatever the providers yield at that moment.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

public final class StreamUserSettingsSyncUseCase_Factory implements Provider {
    private final Provider userRepositoryProvider;
    private final Provider featureToggleRepositoryCoProvider;
    private final Provider presenceDndRepositoryProvider;
    private final Provider chatClientProvider;
    /**
     * The Logger provider comes last in every parameter list here. Swapping the order in create()
     * would only fail at the cast in get().
     */
    private final Provider loggerProvider;

    private StreamUserSettingsSyncUseCase_Factory(Provider userRepositoryProvider, Provider featureToggleRepositoryCoProvider, Provider presenceDndRepositoryProvider, Provider chatClientProvider, Provider loggerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
        this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
        this.chatClientProvider = chatClientProvider;
        this.loggerProvider = loggerProvider;
    }

    public StreamUserSettingsSyncUseCase get() {
        // Arguments are evaluated left to right, so the user repository provider runs first. The
        // first cast that fails throws ClassCastException and stops the remaining providers from
        // being called.
        return newInstance((UserRepository)this.userRepositoryProvider.get(), (FeatureToggleRepositoryCo)this.featureToggleRepositoryCoProvider.get(), (PresenceDndRepository)this.presenceDndRepositoryProvider.get(), (ChatClient)this.chatClientProvider.get(), (Logger)this.loggerProvider.get());
    }

    public static StreamUserSettingsSyncUseCase_Factory create(Provider userRepositoryProvider, Provider featureToggleRepositoryCoProvider, Provider presenceDndRepositoryProvider, Provider chatClientProvider, Provider loggerProvider) {
        return new StreamUserSettingsSyncUseCase_Factory(userRepositoryProvider, featureToggleRepositoryCoProvider, presenceDndRepositoryProvider, chatClientProvider, loggerProvider);
    }

    /**
     * Takes the five dependencies directly, skipping the providers. Their order must match the use
     * case constructor.
     */
    public static StreamUserSettingsSyncUseCase newInstance(UserRepository userRepository, FeatureToggleRepositoryCo featureToggleRepository, PresenceDndRepository presenceDndRepository, ChatClient chatClient, Logger logger) {
        return new StreamUserSettingsSyncUseCase(userRepository, featureToggleRepository, presenceDndRepository, chatClient, logger);
    }
}

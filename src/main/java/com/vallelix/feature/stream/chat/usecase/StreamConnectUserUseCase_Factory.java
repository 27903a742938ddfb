/*
 * Builds StreamConnectUserUseCase objects from three providers: user repository, network
 * repository and StreamUserManager. create() stores the providers unchanged. get() reads them in
 * that order on each call and passes the values through newInstance to the constructor. Nothing is
 * cached, so every call yields a new use case.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.feature.stream.chat.user.StreamUserManager;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

public final class StreamConnectUserUseCase_Factory implements Provider {
    private final Provider userRepositoryProvider;
    private final Provider networkRepositoryProvider;
    private final Provider streamUserManagerProvider;

    /**
     * The constructor is private, so create() is the only way to get a factory. A null provider is
     * stored as is and fails with NullPointerException only when get() runs.
     */
    private StreamConnectUserUseCase_Factory(Provider userRepositoryProvider, Provider networkRepositoryProvider, Provider streamUserManagerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.networkRepositoryProvider = networkRepositoryProvider;
        this.streamUserManagerProvider = streamUserManagerProvider;
    }

    public StreamConnectUserUseCase get() {
        // The arguments are evaluated left to right, so the user repository provider runs first
        // and the StreamUserManager provider runs last.
        return newInstance((UserRepository)this.userRepositoryProvider.get(), (NetworkRepositoryCo)this.networkRepositoryProvider.get(), (StreamUserManager)this.streamUserManagerProvider.get());
    }

    public static StreamConnectUserUseCase_Factory create(Provider userRepositoryProvider, Provider networkRepositoryProvider, Provider streamUserManagerProvider) {
        return new StreamConnectUserUseCase_Factory(userRepositoryProvider, networkRepositoryProvider, streamUserManagerProvider);
    }

    public static StreamConnectUserUseCase newInstance(UserRepository userRepository, NetworkRepositoryCo networkRepository, StreamUserManager streamUserManager) {
        return new StreamConnectUserUseCase(userRepository, networkRepository, streamUserManager);
    }
}

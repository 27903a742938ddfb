/*
 * Builds GetUsersByIdsUseCase objects from a UserRepository provider and a GetUserUseCaseCo
 * provider. get() reads both providers on every call and forwards the values through newInstance
 * to the constructor, so each call yields a new instance.
 */
package com.vallelix.feature.stream.chat.usecase;

import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.GetUserUseCaseCo;

import dagger.internal.Provider;

public final class GetUsersByIdsUseCase_Factory implements Provider {
    private final Provider userRepositoryProvider;
    private final Provider getUserUseCaseCoProvider;

    private GetUsersByIdsUseCase_Factory(Provider userRepositoryProvider, Provider getUserUseCaseCoProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.getUserUseCaseCoProvider = getUserUseCaseCoProvider;
    }

    public GetUsersByIdsUseCase get() {
        // The repository provider is called before the GetUserUseCaseCo provider. Both casts are
        // checked on each call.
        return newInstance((UserRepository)this.userRepositoryProvider.get(), (GetUserUseCaseCo)this.getUserUseCaseCoProvider.get());
    }

    public static GetUsersByIdsUseCase_Factory create(Provider userRepositoryProvider, Provider getUserUseCaseCoProvider) {
        return new GetUsersByIdsUseCase_Factory(userRepositoryProvider, getUserUseCaseCoProvider);
    }

    /**
     * Takes dependencies that are already built and bypasses the providers, so it needs no factory
     * instance.
     */
    public static GetUsersByIdsUseCase newInstance(UserRepository userRepository, GetUserUseCaseCo getUserUseCase) {
        return new GetUsersByIdsUseCase(userRepository, getUserUseCase);
    }
}

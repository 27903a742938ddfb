/*
 * Builds GetUserOrganizationsUseCase objects for Dagger from three providers: the group service,
 * the user repository and the user-organizations repository. create keeps the providers; each get
 * call reads all three, casts them and hands them to newInstance, which calls the constructor, so
 * a new use case results every time.
 */
package com.vallelix.usecase.group;

import com.vallelix.api.webservice.GroupService;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.group.UserOrganizationsRepository;

import dagger.internal.Provider;

public final class GetUserOrganizationsUseCase_Factory implements Provider {
    private final Provider groupServiceProvider;
    private final Provider userOrganizationsRepositoryProvider;
    private final Provider userRepositoryProvider;

    /**
     * Order is service, user repository, organizations repository. The two repository providers
     * are both raw Providers, so a swap compiles and only fails as a ClassCastException in get.
     */
    private GetUserOrganizationsUseCase_Factory(Provider groupServiceProvider, Provider userRepositoryProvider, Provider userOrganizationsRepositoryProvider) {
        this.groupServiceProvider = groupServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userOrganizationsRepositoryProvider = userOrganizationsRepositoryProvider;
    }

    @Override
    public GetUserOrganizationsUseCase get() {
        return newInstance((GroupService) this.groupServiceProvider.get(), (UserRepository) this.userRepositoryProvider.get(), (UserOrganizationsRepository) this.userOrganizationsRepositoryProvider.get());
    }

    public static GetUserOrganizationsUseCase_Factory create(Provider groupServiceProvider, Provider userRepositoryProvider, Provider userOrganizationsRepositoryProvider) {
        return new GetUserOrganizationsUseCase_Factory(groupServiceProvider, userRepositoryProvider, userOrganizationsRepositoryProvider);
    }

    public static GetUserOrganizationsUseCase newInstance(GroupService groupService, UserRepository userRepository, UserOrganizationsRepository userOrganizationsRepository) {
        return new GetUserOrganizationsUseCase(groupService, userRepository, userOrganizationsRepository);
    }
}

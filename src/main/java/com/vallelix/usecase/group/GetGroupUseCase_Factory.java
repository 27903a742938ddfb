/*
 * Builds GetGroupUseCase objects for Dagger from four dependency providers. create only stores the
 * providers; each get call reads all four at that moment, casts them to the constructor's types
 * and passes them to newInstance, so every call yields a new use case, while whether the
 * dependencies are shared is up to the providers.
 */
package com.vallelix.usecase.group;

import com.vallelix.api.webservice.GroupService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.GroupRepository;

import dagger.internal.Provider;

public final class GetGroupUseCase_Factory implements Provider {
    private final Provider dbHandlerProvider;
    private final Provider groupDetailEmbedProvider;
    private final Provider groupRepositoryProvider;
    private final Provider groupServiceProvider;

    private GetGroupUseCase_Factory(Provider groupServiceProvider, Provider groupRepositoryProvider, Provider dbHandlerProvider, Provider groupDetailEmbedProvider) {
        this.groupServiceProvider = groupServiceProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.dbHandlerProvider = dbHandlerProvider;
        this.groupDetailEmbedProvider = groupDetailEmbedProvider;
    }

    @Override
    public GetGroupUseCase get() {
        return newInstance((GroupService) this.groupServiceProvider.get(), (GroupRepository) this.groupRepositoryProvider.get(), (IDBHandler) this.dbHandlerProvider.get(), (GroupDetailEmbedProvider) this.groupDetailEmbedProvider.get());
    }

    /**
     * The raw providers are matched by position, not by type: the casts in get check each value
     * against the type of its slot (service, repository, DB handler, embed provider) and throw
     * ClassCastException on a mismatch.
     */
    public static GetGroupUseCase_Factory create(Provider groupServiceProvider, Provider groupRepositoryProvider, Provider dbHandlerProvider, Provider groupDetailEmbedProvider) {
        return new GetGroupUseCase_Factory(groupServiceProvider, groupRepositoryProvider, dbHandlerProvider, groupDetailEmbedProvider);
    }

    public static GetGroupUseCase newInstance(GroupService groupService, GroupRepository groupRepository, IDBHandler iDBHandler, GroupDetailEmbedProvider groupDetailEmbedProvider) {
        return new GetGroupUseCase(groupService, groupRepository, iDBHandler, groupDetailEmbedProvider);
    }
}

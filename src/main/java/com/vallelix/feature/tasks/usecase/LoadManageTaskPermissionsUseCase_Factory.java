/*
 * Supplies LoadManageTaskPermissionsUseCase instances from a network repository, a group
 * repository and shared storage utilities. create stores three untyped providers, and get casts
 * one value from each and passes them to newInstance in that order.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class LoadManageTaskPermissionsUseCase_Factory implements Provider {
    private final Provider groupRepositoryProvider;
    /**
     * Cast to NetworkRepositoryCo in get, so the provider bound here must yield that exact type.
     */
    private final Provider networkRepositoryCoProvider;
    private final Provider sharedStorageUtilsProvider;

    private LoadManageTaskPermissionsUseCase_Factory(Provider networkRepositoryCoProvider, Provider groupRepositoryProvider, Provider sharedStorageUtilsProvider) {
        this.networkRepositoryCoProvider = networkRepositoryCoProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    }

    /**
     * The network repository comes first even though the fields list group first; get relies on
     * the parameter order, not the field order.
     */
    public static LoadManageTaskPermissionsUseCase_Factory create(Provider networkRepositoryCoProvider, Provider groupRepositoryProvider, Provider sharedStorageUtilsProvider) {
        return new LoadManageTaskPermissionsUseCase_Factory(networkRepositoryCoProvider, groupRepositoryProvider, sharedStorageUtilsProvider);
    }

    public static LoadManageTaskPermissionsUseCase newInstance(NetworkRepositoryCo networkRepositoryCo, GroupRepository groupRepository, SharedStorageUtils sharedStorageUtils) {
        return new LoadManageTaskPermissionsUseCase(networkRepositoryCo, groupRepository, sharedStorageUtils);
    }

    /**
     * Builds a new use case on each call from values drawn in argument order.
     */
    @Override // javax.inject.Provider
    public LoadManageTaskPermissionsUseCase get() {
        return newInstance((NetworkRepositoryCo) this.networkRepositoryCoProvider.get(), (GroupRepository) this.groupRepositoryProvider.get(), (SharedStorageUtils) this.sharedStorageUtilsProvider.get());
    }
}

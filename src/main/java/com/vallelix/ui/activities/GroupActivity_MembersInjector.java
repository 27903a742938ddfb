/*
 * Fills the dependency fields of a GroupActivity from eight providers. create stores them, and
 * injectMembers reads each provider once per call and writes the results in a fixed order. The two
 * inherited members go first, through ProfileWithTabsActivity_MembersInjector. Then six of
 * GroupActivity's own fields go through the static inject methods, which assign the fields
 * directly and so need those fields visible from this package. Two separate Gson providers are
 * held: one for the inherited setter and one for GroupActivity's gson field.
 */
package com.vallelix.ui.activities;

import com.google.gson.Gson;
import com.vallelix.feature.options.group.GroupOptionsStringProvider;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GroupActivity_MembersInjector implements MembersInjector<GroupActivity> {
    /**
     * Feeds the gson field written by injectGson in this class, while gsonProvider feeds
     * ProfileWithTabsActivity_MembersInjector.injectGson; the two providers may yield different
     * Gson objects.
     */
    private final Provider<Gson> activityGsonProvider;
    private final Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider;
    private final Provider<IDBHandler> dbHandlerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;
    private final Provider<GroupOptionsStringProvider> groupOptionsStringProvider;
    private final Provider<GroupRepository> groupRepositoryProvider;
    private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

    /**
     * The parameter order differs from the field order above. Callers of create must pass the
     * providers in this parameter order, since two arguments share the type Provider<Gson> and
     * swapping them would still compile.
     */
    private GroupActivity_MembersInjector(Provider<Gson> gsonProvider2, Provider<SharedStorageUtils> sharedStorageUtilsProvider2, Provider<IDBHandler> dbHandlerProvider2, Provider<GroupRepository> groupRepositoryProvider2, Provider<Gson> activityGsonProvider2, Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider2, Provider<GroupOptionsStringProvider> groupOptionsStringProvider2, Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider2) {
        this.gsonProvider = gsonProvider2;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider2;
        this.dbHandlerProvider = dbHandlerProvider2;
        this.groupRepositoryProvider = groupRepositoryProvider2;
        this.activityGsonProvider = activityGsonProvider2;
        this.configureGroupNotificationsUseCaseProvider = configureGroupNotificationsUseCaseProvider2;
        this.groupOptionsStringProvider = groupOptionsStringProvider2;
        this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider2;
    }

    public static MembersInjector<GroupActivity> create(Provider<Gson> gsonProvider2, Provider<SharedStorageUtils> sharedStorageUtilsProvider2, Provider<IDBHandler> dbHandlerProvider2, Provider<GroupRepository> groupRepositoryProvider2, Provider<Gson> activityGsonProvider2, Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider2, Provider<GroupOptionsStringProvider> groupOptionsStringProvider2, Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider2) {
        return new GroupActivity_MembersInjector(gsonProvider2, sharedStorageUtilsProvider2, dbHandlerProvider2, groupRepositoryProvider2, activityGsonProvider2, configureGroupNotificationsUseCaseProvider2, groupOptionsStringProvider2, getGroupTypesUseCaseProvider2);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(GroupActivity instance) {
        // Inherited members are set before GroupActivity's own, through the injector for
        // ProfileWithTabsActivity.
        ProfileWithTabsActivity_MembersInjector.injectGson(instance, this.gsonProvider.get());
        ProfileWithTabsActivity_MembersInjector.injectSharedStorageUtils(instance, this.sharedStorageUtilsProvider.get());
        injectDbHandler(instance, this.dbHandlerProvider.get());
        injectGroupRepository(instance, this.groupRepositoryProvider.get());
        // Writes instance.gson, as seen through the GroupActivity type, with the value from
        // activityGsonProvider rather than gsonProvider; this runs after the inherited injectGson
        // call above.
        injectGson(instance, this.activityGsonProvider.get());
        injectConfigureGroupNotificationsUseCase(instance, this.configureGroupNotificationsUseCaseProvider.get());
        injectGroupOptionsStringProvider(instance, this.groupOptionsStringProvider.get());
        injectGetGroupTypesUseCase(instance, this.getGroupTypesUseCaseProvider.get());
    }

    public static void injectDbHandler(GroupActivity instance, IDBHandler dbHandler) {
        instance.dbHandler = dbHandler;
    }

    public static void injectGroupRepository(GroupActivity instance, GroupRepository groupRepository) {
        instance.groupRepository = groupRepository;
    }

    /**
     * Each public static setter sets a single field without a full injection pass; it only
     * assigns, with no null check.
     */
    public static void injectGson(GroupActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectConfigureGroupNotificationsUseCase(GroupActivity instance, ConfigureGroupNotificationsUseCase configureGroupNotificationsUseCase) {
        instance.configureGroupNotificationsUseCase = configureGroupNotificationsUseCase;
    }

    public static void injectGroupOptionsStringProvider(GroupActivity instance, GroupOptionsStringProvider groupOptionsStringProvider2) {
        instance.groupOptionsStringProvider = groupOptionsStringProvider2;
    }

    public static void injectGetGroupTypesUseCase(GroupActivity instance, GetGroupTypesUseCase getGroupTypesUseCase) {
        instance.getGroupTypesUseCase = getGroupTypesUseCase;
    }
}

/*
 * Builds GroupProfileDetailsInteractor objects from five Dagger providers, a subset of the
 * dependencies that GroupProfileInteractor_Factory wires. create stores the providers, and get()
 * resolves them in order and passes the results to newInstance, which calls the constructor with
 * the arguments in that order. newInstance also serves callers that already hold the objects.
 */
package com.vallelix.feature.profile.group.details;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.group.GetGroupUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GroupProfileDetailsInteractor_Factory implements Provider<GroupProfileDetailsInteractor> {
  private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only from create. Providers are not checked here, so a null
   * provider fails with a NullPointerException on the first get().
   */
  private GroupProfileDetailsInteractor_Factory(Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GroupProfileDetailsInteractor get() {
    // Resolves all five providers left to right on every call and builds a new interactor. The
    // dispatcher is resolved last, so a failure in an earlier provider means it is never
    // requested.
    return newInstance(getGroupUseCaseProvider.get(), groupRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get(), getGroupTypesUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static GroupProfileDetailsInteractor_Factory create(
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Only wraps the providers; none of them is called here.
    return new GroupProfileDetailsInteractor_Factory(getGroupUseCaseProvider, groupRepositoryProvider, sharedPreferenceRepositoryProvider, getGroupTypesUseCaseProvider, ioDispatcherProvider);
  }

  public static GroupProfileDetailsInteractor newInstance(GetGroupUseCase getGroupUseCase,
      GroupRepository groupRepository, SharedPreferenceRepository sharedPreferenceRepository,
      GetGroupTypesUseCase getGroupTypesUseCase, CoroutineDispatcher ioDispatcher) {
    // The argument order mirrors the constructor, so any change to the constructor's parameters
    // must be matched here, in get() and in create.
    return new GroupProfileDetailsInteractor(getGroupUseCase, groupRepository, sharedPreferenceRepository, getGroupTypesUseCase, ioDispatcher);
  }
}

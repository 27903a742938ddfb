/*
 * Builds FilesGroupListInteractor objects for Dagger from five providers: the groups use case, the
 * group repository, the group-types use case, the shared-preference repository and an I/O
 * coroutine dispatcher. The factory only stores the providers, and nothing is resolved until get,
 * which asks each provider once per call and forwards the results to newInstance. The constructor
 * is private, so callers obtain the factory through create. Code that already has concrete
 * dependencies can call newInstance directly.
 */
package com.vallelix.feature.files.groups.list;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetGroupsUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FilesGroupListInteractor_Factory implements Provider<FilesGroupListInteractor> {
  private final Provider<GetGroupsUseCase> getGroupsUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  /**
   * Passed through untouched; this factory does not choose the dispatcher, because only the
   * binding behind the provider does.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private FilesGroupListInteractor_Factory(Provider<GetGroupsUseCase> getGroupsUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getGroupsUseCaseProvider = getGroupsUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FilesGroupListInteractor get() {
    // Java evaluates the five provider lookups left to right on each call, and a provider that
    // throws stops construction before the interactor constructor runs.
    return newInstance(getGroupsUseCaseProvider.get(), groupRepositoryProvider.get(), getGroupTypesUseCaseProvider.get(), sharedPreferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static FilesGroupListInteractor_Factory create(
      Provider<GetGroupsUseCase> getGroupsUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // No argument validation happens here: a null provider is stored and fails only when get
    // dereferences it.
    return new FilesGroupListInteractor_Factory(getGroupsUseCaseProvider, groupRepositoryProvider, getGroupTypesUseCaseProvider, sharedPreferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static FilesGroupListInteractor newInstance(GetGroupsUseCase getGroupsUseCase,
      GroupRepository groupRepository, GetGroupTypesUseCase getGroupTypesUseCase,
      SharedPreferenceRepository sharedPreferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new FilesGroupListInteractor(getGroupsUseCase, groupRepository, getGroupTypesUseCase, sharedPreferenceRepository, ioDispatcher);
  }
}

/*
 * Supplies GroupSelectionForTaskAssigneesInteractor instances through Dagger's Provider interface
 * from five dependencies: a group-type use case, the group-selection assignee repository, an
 * ExtractGroupAssigneesFromTaskUseCase (the type built by
 * ExtractGroupAssigneesFromTaskUseCase_Factory), a kotlinx CoroutineDispatcher and shared storage
 * utilities. The constructor is private, so create is the only way to get a factory object, and it
 * just stores the providers. Each get() then resolves all five providers and hands the values to
 * newInstance, which runs the interactor constructor in that same argument order.
 */
package com.vallelix.feature.groupselection.taskassignees;

import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GroupSelectionForTaskAssigneesInteractor_Factory implements Provider {
  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private final Provider<GroupSelectionTaskAssigneesRepository> groupSelectionTaskAssigneesRepositoryProvider;

  private final Provider<ExtractGroupAssigneesFromTaskUseCase> extractGroupAssigneesFromTaskUseCaseProvider;

  /**
   * The dispatcher is injected through a provider like every other dependency, so the interactor
   * receives whichever CoroutineDispatcher this provider returns rather than picking one itself.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private GroupSelectionForTaskAssigneesInteractor_Factory(
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<GroupSelectionTaskAssigneesRepository> groupSelectionTaskAssigneesRepositoryProvider,
      Provider<ExtractGroupAssigneesFromTaskUseCase> extractGroupAssigneesFromTaskUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.groupSelectionTaskAssigneesRepositoryProvider = groupSelectionTaskAssigneesRepositoryProvider;
    this.extractGroupAssigneesFromTaskUseCaseProvider = extractGroupAssigneesFromTaskUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public GroupSelectionForTaskAssigneesInteractor get() {
    // Every call constructs a new interactor with new. Whether the five dependencies are shared
    // across calls is decided by their providers, not by this factory.
    return newInstance(getGroupTypesUseCaseProvider.get(), groupSelectionTaskAssigneesRepositoryProvider.get(), extractGroupAssigneesFromTaskUseCaseProvider.get(), ioDispatcherProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static GroupSelectionForTaskAssigneesInteractor_Factory create(
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<GroupSelectionTaskAssigneesRepository> groupSelectionTaskAssigneesRepositoryProvider,
      Provider<ExtractGroupAssigneesFromTaskUseCase> extractGroupAssigneesFromTaskUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new GroupSelectionForTaskAssigneesInteractor_Factory(getGroupTypesUseCaseProvider, groupSelectionTaskAssigneesRepositoryProvider, extractGroupAssigneesFromTaskUseCaseProvider, ioDispatcherProvider, sharedStorageUtilsProvider);
  }

  /**
   * Lets code that already holds the five dependencies build an interactor directly, bypassing the
   * providers; the argument order must match the constructor's.
   */
  public static GroupSelectionForTaskAssigneesInteractor newInstance(
      GetGroupTypesUseCase getGroupTypesUseCase,
      GroupSelectionTaskAssigneesRepository groupSelectionTaskAssigneesRepository,
      ExtractGroupAssigneesFromTaskUseCase extractGroupAssigneesFromTaskUseCase,
      CoroutineDispatcher ioDispatcher, SharedStorageUtils sharedStorageUtils) {
    return new GroupSelectionForTaskAssigneesInteractor(getGroupTypesUseCase, groupSelectionTaskAssigneesRepository, extractGroupAssigneesFromTaskUseCase, ioDispatcher, sharedStorageUtils);
  }
}

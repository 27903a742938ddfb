/*
 * Supplies GroupsListInteractor instances from five providers: use cases for getting, searching,
 * joining and leaving groups, plus a GroupRepository. create stores them, and get pulls one value
 * from each on every call. newInstance forwards those values to the interactor constructor in the
 * same order.
 */
package com.vallelix.viewmodel.groups;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.usecase.GetGroupsUseCase;
import com.vallelix.usecase.JoinGroupUseCaseCo;
import com.vallelix.usecase.LeaveGroupUseCaseCo;
import com.vallelix.usecase.SearchGroupsUseCase;

import dagger.internal.Provider;

public final class GroupsListInteractor_Factory implements Provider<GroupsListInteractor> {
  private final Provider<GetGroupsUseCase> getGroupsUseCaseProvider;

  private final Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider;

  private final Provider<JoinGroupUseCaseCo> joinGroupUseCaseProvider;

  private final Provider<LeaveGroupUseCaseCo> leaveGroupUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * The private constructor keeps creation behind create. The five providers are stored without
   * checks, so a null provider surfaces as a NullPointerException only when get runs.
   */
  private GroupsListInteractor_Factory(Provider<GetGroupsUseCase> getGroupsUseCaseProvider,
      Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider,
      Provider<JoinGroupUseCaseCo> joinGroupUseCaseProvider,
      Provider<LeaveGroupUseCaseCo> leaveGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.getGroupsUseCaseProvider = getGroupsUseCaseProvider;
    this.searchGroupsUseCaseProvider = searchGroupsUseCaseProvider;
    this.joinGroupUseCaseProvider = joinGroupUseCaseProvider;
    this.leaveGroupUseCaseProvider = leaveGroupUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupsListInteractor get() {
    // Provider calls happen left to right: get-groups, search, join, leave, then repository. A
    // failure in any one stops construction before the interactor constructor runs.
    return newInstance(getGroupsUseCaseProvider.get(), searchGroupsUseCaseProvider.get(), joinGroupUseCaseProvider.get(), leaveGroupUseCaseProvider.get(), groupRepositoryProvider.get());
  }

  public static GroupsListInteractor_Factory create(
      Provider<GetGroupsUseCase> getGroupsUseCaseProvider,
      Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider,
      Provider<JoinGroupUseCaseCo> joinGroupUseCaseProvider,
      Provider<LeaveGroupUseCaseCo> leaveGroupUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new GroupsListInteractor_Factory(getGroupsUseCaseProvider, searchGroupsUseCaseProvider, joinGroupUseCaseProvider, leaveGroupUseCaseProvider, groupRepositoryProvider);
  }

  /**
   * Five parameters, each passed by position. Keep this order aligned with the interactor
   * constructor when the dependency list changes.
   */
  public static GroupsListInteractor newInstance(GetGroupsUseCase getGroupsUseCase,
      SearchGroupsUseCase searchGroupsUseCase, JoinGroupUseCaseCo joinGroupUseCase,
      LeaveGroupUseCaseCo leaveGroupUseCase, GroupRepository groupRepository) {
    return new GroupsListInteractor(getGroupsUseCase, searchGroupsUseCase, joinGroupUseCase, leaveGroupUseCase, groupRepository);
  }
}

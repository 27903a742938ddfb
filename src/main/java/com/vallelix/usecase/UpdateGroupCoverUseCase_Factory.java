/*
 * Supplies UpdateGroupCoverUseCase objects from a group web service and the group-fetching use
 * case; unlike the group avatar factory, it takes no file repository.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.GroupService;
import com.vallelix.usecase.group.GetGroupUseCase;

import dagger.internal.Provider;

public final class UpdateGroupCoverUseCase_Factory implements Provider<UpdateGroupCoverUseCase> {
  private final Provider<GroupService> groupServiceProvider;

  private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private UpdateGroupCoverUseCase_Factory(Provider<GroupService> groupServiceProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider) {
    this.groupServiceProvider = groupServiceProvider;
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
  }

  /**
   * Both providers are resolved on each call, and each call yields a new use case.
   */
  @Override
  public UpdateGroupCoverUseCase get() {
    return newInstance(groupServiceProvider.get(), getGroupUseCaseProvider.get());
  }

  /**
   * The sole route to an instance of this factory, since its constructor is private.
   */
  public static UpdateGroupCoverUseCase_Factory create(Provider<GroupService> groupServiceProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider) {
    return new UpdateGroupCoverUseCase_Factory(groupServiceProvider, getGroupUseCaseProvider);
  }

  public static UpdateGroupCoverUseCase newInstance(GroupService groupService,
      GetGroupUseCase getGroupUseCase) {
    return new UpdateGroupCoverUseCase(groupService, getGroupUseCase);
  }
}

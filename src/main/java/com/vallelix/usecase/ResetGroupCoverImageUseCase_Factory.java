/*
 * Builds ResetGroupCoverImageUseCase objects from the same two dependencies as the group avatar
 * factory, a GroupService provider and a GetGroupUseCase provider; each get() reads and casts the
 * service and then the group use case, and newInstance() then calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.GroupService;
import com.vallelix.usecase.group.GetGroupUseCase;

import dagger.internal.Provider;

public final class ResetGroupCoverImageUseCase_Factory implements Provider {
  private final Provider groupServiceProvider;

  private final Provider getGroupUseCaseProvider;

  private ResetGroupCoverImageUseCase_Factory(Provider groupServiceProvider,
      Provider getGroupUseCaseProvider) {
    this.groupServiceProvider = groupServiceProvider;
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
  }

  @Override
  public ResetGroupCoverImageUseCase get() {
    return newInstance((GroupService) groupServiceProvider.get(),
        (GetGroupUseCase) getGroupUseCaseProvider.get());
  }

  public static ResetGroupCoverImageUseCase_Factory create(Provider groupServiceProvider,
      Provider getGroupUseCaseProvider) {
    return new ResetGroupCoverImageUseCase_Factory(groupServiceProvider, getGroupUseCaseProvider);
  }

  public static ResetGroupCoverImageUseCase newInstance(GroupService groupService,
      GetGroupUseCase getGroupUseCase) {
    // A direct call skips the providers and yields a new use case on every call.
    return new ResetGroupCoverImageUseCase(groupService, getGroupUseCase);
  }
}

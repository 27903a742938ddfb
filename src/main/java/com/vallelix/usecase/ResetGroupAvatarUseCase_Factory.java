/*
 * Builds ResetGroupAvatarUseCase objects from a GroupService provider and a GetGroupUseCase
 * provider; create() stores both, and each get() reads the service first and then the group use
 * case, casts them and hands them to newInstance(), which constructs the use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.GroupService;
import com.vallelix.usecase.group.GetGroupUseCase;

import dagger.internal.Provider;

public final class ResetGroupAvatarUseCase_Factory implements Provider {
  private final Provider groupServiceProvider;

  /**
   * Supplies a use case from the group subpackage, so the avatar reset use case depends on another
   * use case as well as on the service.
   */
  private final Provider getGroupUseCaseProvider;

  private ResetGroupAvatarUseCase_Factory(Provider groupServiceProvider,
      Provider getGroupUseCaseProvider) {
    this.groupServiceProvider = groupServiceProvider;
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
  }

  @Override
  public ResetGroupAvatarUseCase get() {
    return newInstance((GroupService) groupServiceProvider.get(),
        (GetGroupUseCase) getGroupUseCaseProvider.get());
  }

  public static ResetGroupAvatarUseCase_Factory create(Provider groupServiceProvider,
      Provider getGroupUseCaseProvider) {
    return new ResetGroupAvatarUseCase_Factory(groupServiceProvider, getGroupUseCaseProvider);
  }

  public static ResetGroupAvatarUseCase newInstance(GroupService groupService,
      GetGroupUseCase getGroupUseCase) {
    return new ResetGroupAvatarUseCase(groupService, getGroupUseCase);
  }
}

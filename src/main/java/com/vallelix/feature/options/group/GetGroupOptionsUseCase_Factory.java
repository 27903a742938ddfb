/*
 * Builds GetGroupOptionsUseCase objects from two stored providers, one for GroupRepository and one
 * for GetGroupTypesUseCase. create keeps the providers without asking them for anything. Each
 * later get call pulls one value from each provider and passes them to newInstance, which runs the
 * constructor.
 */
package com.vallelix.feature.options.group;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.usecase.GetGroupTypesUseCase;

import dagger.internal.Provider;

public final class GetGroupOptionsUseCase_Factory implements Provider<GetGroupOptionsUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private GetGroupOptionsUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
  }

  @Override
  public GetGroupOptionsUseCase get() {
    // Dependencies are fetched when get runs, not when create runs, so whether two results share a
    // repository depends on how that provider was set up.
    return newInstance(groupRepositoryProvider.get(), getGroupTypesUseCaseProvider.get());
  }

  public static GetGroupOptionsUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    return new GetGroupOptionsUseCase_Factory(groupRepositoryProvider, getGroupTypesUseCaseProvider);
  }

  public static GetGroupOptionsUseCase newInstance(GroupRepository groupRepository,
      GetGroupTypesUseCase getGroupTypesUseCase) {
    return new GetGroupOptionsUseCase(groupRepository, getGroupTypesUseCase);
  }
}

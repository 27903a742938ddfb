/*
 * Builds a GroupDetailsInteractor from two dependencies, a FetchGroupUseCase and a
 * GetGroupTypesUseCase. create stores one provider for each dependency. Each get call pulls one
 * value from each provider and hands both to newInstance, which calls the constructor.
 */
package com.vallelix.feature.groups;

import com.vallelix.usecase.FetchGroupUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;

import dagger.internal.Provider;

public final class GroupDetailsInteractor_Factory implements Provider {
  private final Provider fetchGroupUseCaseProvider;

  private final Provider groupTypesUseCaseProvider;

  private GroupDetailsInteractor_Factory(Provider fetchGroupUseCaseProvider,
                                         Provider groupTypesUseCaseProvider) {
    this.fetchGroupUseCaseProvider = fetchGroupUseCaseProvider;
    this.groupTypesUseCaseProvider = groupTypesUseCaseProvider;
  }

  @Override
  public GroupDetailsInteractor get() {
    // The providers are raw types, so a provider that yields the wrong type fails here with
    // ClassCastException instead of at compile time. The arguments are fetched left to right.
    return newInstance((FetchGroupUseCase) fetchGroupUseCaseProvider.get(), (GetGroupTypesUseCase) groupTypesUseCaseProvider.get());
  }

  public static GroupDetailsInteractor_Factory create(Provider fetchGroupUseCaseProvider,
                                                      Provider groupTypesUseCaseProvider) {
    return new GroupDetailsInteractor_Factory(fetchGroupUseCaseProvider, groupTypesUseCaseProvider);
  }

  /**
   * Skips the providers, so a caller that already holds both use cases can build the interactor
   * directly.
   */
  public static GroupDetailsInteractor newInstance(FetchGroupUseCase fetchGroupUseCase, GetGroupTypesUseCase getGroupTypesUseCase) {
    return new GroupDetailsInteractor(fetchGroupUseCase, getGroupTypesUseCase);
  }
}

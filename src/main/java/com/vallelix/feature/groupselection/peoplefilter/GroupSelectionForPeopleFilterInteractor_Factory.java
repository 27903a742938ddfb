/*
 * Produces GroupSelectionForPeopleFilterInteractor objects from five dependencies: a groups use
 * case, a group repository, a group types use case, a user repository and SharedStorageUtils.
 * create captures one provider for each, and get resolves all five in constructor order and
 * forwards them to newInstance. newInstance builds the object without touching any provider.
 * Nothing is cached in this factory, so every get returns a new interactor.
 */
package com.vallelix.feature.groupselection.peoplefilter;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetGroupsUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class GroupSelectionForPeopleFilterInteractor_Factory implements Provider {
  /**
   * The provider fields are held as raw types, so their values are checked only by the casts in
   * get.
   */
  private final Provider getGroupsUseCaseProvider;

  private final Provider groupRepositoryProvider;

  private final Provider getGroupTypesUseCaseProvider;

  private final Provider userRepositoryProvider;

  private final Provider sharedStorageUtilsProvider;

  /**
   * The five providers are matched by position, and all share the raw Provider type. Swapping any
   * two still compiles but fails with ClassCastException on the first get.
   */
  private GroupSelectionForPeopleFilterInteractor_Factory(Provider getGroupsUseCaseProvider,
                                                          Provider groupRepositoryProvider,
                                                          Provider getGroupTypesUseCaseProvider,
                                                          Provider userRepositoryProvider,
                                                          Provider sharedStorageUtilsProvider) {
    this.getGroupsUseCaseProvider = getGroupsUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public GroupSelectionForPeopleFilterInteractor get() {
    // Calls the five providers left to right. If one throws, the later providers are never asked
    // and no interactor is built.
    return newInstance((GetGroupsUseCase) getGroupsUseCaseProvider.get(), (GroupRepository) groupRepositoryProvider.get(), (GetGroupTypesUseCase) getGroupTypesUseCaseProvider.get(), (UserRepository) userRepositoryProvider.get(), (SharedStorageUtils) sharedStorageUtilsProvider.get());
  }

  public static GroupSelectionForPeopleFilterInteractor_Factory create(Provider getGroupsUseCaseProvider,
                                                                      Provider groupRepositoryProvider,
                                                                      Provider getGroupTypesUseCaseProvider,
                                                                      Provider userRepositoryProvider,
                                                                      Provider sharedStorageUtilsProvider) {
    return new GroupSelectionForPeopleFilterInteractor_Factory(getGroupsUseCaseProvider, groupRepositoryProvider, getGroupTypesUseCaseProvider, userRepositoryProvider, sharedStorageUtilsProvider);
  }

  /**
   * Direct construction path for callers that already hold all five dependencies. Its parameter
   * order mirrors the interactor constructor.
   */
  public static GroupSelectionForPeopleFilterInteractor newInstance(
      GetGroupsUseCase getGroupsUseCase, GroupRepository groupRepository,
      GetGroupTypesUseCase getGroupTypesUseCase, UserRepository userRepository,
      SharedStorageUtils sharedStorageUtils) {
    return new GroupSelectionForPeopleFilterInteractor(getGroupsUseCase, groupRepository, getGroupTypesUseCase, userRepository, sharedStorageUtils);
  }
}

/*
 * Builds GetProfileOptionsUseCase objects from two injected providers, one for the user repository
 * and one for the group repository. The static create method stores both providers, and each get
 * call asks both for a value and hands them to newInstance, which calls the use case constructor
 * directly.
 */
package com.vallelix.feature.profile.options;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Provider;

public final class GetProfileOptionsUseCase_Factory implements Provider<GetProfileOptionsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private GetProfileOptionsUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GetProfileOptionsUseCase get() {
    // Both providers are read on every call, user repository first, so this factory caches no
    // instance of its own.
    return newInstance(userRepositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static GetProfileOptionsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new GetProfileOptionsUseCase_Factory(userRepositoryProvider, groupRepositoryProvider);
  }

  public static GetProfileOptionsUseCase newInstance(UserRepository userRepository,
      GroupRepository groupRepository) {
    return new GetProfileOptionsUseCase(userRepository, groupRepository);
  }
}

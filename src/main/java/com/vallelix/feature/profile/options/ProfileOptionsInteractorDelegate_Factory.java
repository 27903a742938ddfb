/*
 * Assembles ProfileOptionsInteractorDelegate objects from six dependencies: the profile options
 * use case, the group and shared preference repositories, the group types use case, a logger and a
 * coroutine dispatcher. create captures the six providers through the private constructor. get
 * resolves each one afresh and passes the results to newInstance, which forwards them by position
 * to the delegate constructor.
 */
package com.vallelix.feature.profile.options;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfileOptionsInteractorDelegate_Factory implements Provider<ProfileOptionsInteractorDelegate> {
  /**
   * Objects of this type can be built by GetProfileOptionsUseCase_Factory, which resolves two
   * repository providers per instance.
   */
  private final Provider<GetProfileOptionsUseCase> getProfileOptionsUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Dispatcher handed to the delegate as its last constructor argument, under the name
   * ioDispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private ProfileOptionsInteractorDelegate_Factory(
      Provider<GetProfileOptionsUseCase> getProfileOptionsUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getProfileOptionsUseCaseProvider = getProfileOptionsUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ProfileOptionsInteractorDelegate get() {
    // All six providers are resolved in constructor parameter order; a change to the delegate's
    // constructor means updating this call, create, the private constructor, the fields and
    // newInstance together.
    return newInstance(getProfileOptionsUseCaseProvider.get(), groupRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get(), getGroupTypesUseCaseProvider.get(), loggerProvider.get(), ioDispatcherProvider.get());
  }

  public static ProfileOptionsInteractorDelegate_Factory create(
      Provider<GetProfileOptionsUseCase> getProfileOptionsUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProfileOptionsInteractorDelegate_Factory(getProfileOptionsUseCaseProvider, groupRepositoryProvider, sharedPreferenceRepositoryProvider, getGroupTypesUseCaseProvider, loggerProvider, ioDispatcherProvider);
  }

  /**
   * Accepts already-resolved dependencies, so callers holding real objects can skip the providers
   * entirely.
   */
  public static ProfileOptionsInteractorDelegate newInstance(
      GetProfileOptionsUseCase getProfileOptionsUseCase, GroupRepository groupRepository,
      SharedPreferenceRepository sharedPreferenceRepository,
      GetGroupTypesUseCase getGroupTypesUseCase, Logger logger, CoroutineDispatcher ioDispatcher) {
    return new ProfileOptionsInteractorDelegate(getProfileOptionsUseCase, groupRepository, sharedPreferenceRepository, getGroupTypesUseCase, logger, ioDispatcher);
  }
}

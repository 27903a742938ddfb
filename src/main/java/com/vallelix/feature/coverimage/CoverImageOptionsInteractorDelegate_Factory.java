/*
 * Assembles a CoverImageOptionsInteractorDelegate from eight providers: two repositories, four use
 * cases that update or reset user and group covers, a shared preference repository and a coroutine
 * dispatcher. create stores the providers, get draws one value from each, and newInstance runs the
 * constructor. Every get call therefore makes a new delegate, while whether its dependencies are
 * shared is up to the providers passed in.
 */
package com.vallelix.feature.coverimage;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.ResetGroupCoverImageUseCase;
import com.vallelix.usecase.ResetUserCoverImageUseCase;
import com.vallelix.usecase.UpdateGroupCoverUseCase;
import com.vallelix.usecase.UpdateUserCoverUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoverImageOptionsInteractorDelegate_Factory implements Provider {
  /**
   * All eight fields are untyped Providers. create, the constructor, get and newInstance must keep
   * the same parameter order, because a swapped pair still compiles and only fails when get runs.
   */
  private final Provider userRepositoryProvider;

  private final Provider groupRepositoryProvider;

  private final Provider updateUserCoverUseCaseProvider;

  private final Provider updateGroupCoverUseCaseProvider;

  private final Provider resetUserCoverImageUseCaseProvider;

  private final Provider resetGroupCoverImageUseCaseProvider;

  private final Provider sharedPreferenceRepositoryProvider;

  /**
   * Supplies the CoroutineDispatcher that the delegate receives as its ioDispatcher argument.
   */
  private final Provider ioDispatcherProvider;

  private CoverImageOptionsInteractorDelegate_Factory(Provider userRepositoryProvider,
      Provider groupRepositoryProvider, Provider updateUserCoverUseCaseProvider,
      Provider updateGroupCoverUseCaseProvider, Provider resetUserCoverImageUseCaseProvider,
      Provider resetGroupCoverImageUseCaseProvider,
      Provider sharedPreferenceRepositoryProvider, Provider ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.updateUserCoverUseCaseProvider = updateUserCoverUseCaseProvider;
    this.updateGroupCoverUseCaseProvider = updateGroupCoverUseCaseProvider;
    this.resetUserCoverImageUseCaseProvider = resetUserCoverImageUseCaseProvider;
    this.resetGroupCoverImageUseCaseProvider = resetGroupCoverImageUseCaseProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoverImageOptionsInteractorDelegate get() {
    // The providers are queried in the order written here, and if any one throws, those after it
    // are never called and no delegate is built. A null from a provider passes the cast unchanged
    // and goes on to the constructor.
    return newInstance((UserRepository) userRepositoryProvider.get(), (GroupRepository) groupRepositoryProvider.get(), (UpdateUserCoverUseCase) updateUserCoverUseCaseProvider.get(), (UpdateGroupCoverUseCase) updateGroupCoverUseCaseProvider.get(), (ResetUserCoverImageUseCase) resetUserCoverImageUseCaseProvider.get(), (ResetGroupCoverImageUseCase) resetGroupCoverImageUseCaseProvider.get(), (SharedPreferenceRepository) sharedPreferenceRepositoryProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  /**
   * Static entry point standing in for the private constructor. It only stores the providers, so
   * nothing is fetched until get runs.
   */
  public static CoverImageOptionsInteractorDelegate_Factory create(Provider
      userRepositoryProvider, Provider groupRepositoryProvider,
      Provider updateUserCoverUseCaseProvider, Provider updateGroupCoverUseCaseProvider,
      Provider resetUserCoverImageUseCaseProvider, Provider resetGroupCoverImageUseCaseProvider,
      Provider sharedPreferenceRepositoryProvider, Provider ioDispatcherProvider) {
    return new CoverImageOptionsInteractorDelegate_Factory(userRepositoryProvider, groupRepositoryProvider, updateUserCoverUseCaseProvider, updateGroupCoverUseCaseProvider, resetUserCoverImageUseCaseProvider, resetGroupCoverImageUseCaseProvider, sharedPreferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold the eight dependencies build the delegate without providers.
   * get also goes through here, so the constructor call lives in one place.
   */
  public static CoverImageOptionsInteractorDelegate newInstance(UserRepository userRepository,
      GroupRepository groupRepository, UpdateUserCoverUseCase updateUserCoverUseCase,
      UpdateGroupCoverUseCase updateGroupCoverUseCase,
      ResetUserCoverImageUseCase resetUserCoverImageUseCase,
      ResetGroupCoverImageUseCase resetGroupCoverImageUseCase,
      SharedPreferenceRepository sharedPreferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new CoverImageOptionsInteractorDelegate(userRepository, groupRepository, updateUserCoverUseCase, updateGroupCoverUseCase, resetUserCoverImageUseCase, resetGroupCoverImageUseCase, sharedPreferenceRepository, ioDispatcher);
  }
}

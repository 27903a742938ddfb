/*
 * Supplies AvatarImageOptionsInteractorDelegate instances for Dagger from eleven providers: the
 * user and group repositories, the four avatar update and reset use cases, file helpers, a logger,
 * shared preferences and an IO coroutine dispatcher. create stores the providers, and each call to
 * get resolves every one of them and passes the results to newInstance, which calls the delegate's
 * constructor. No instance is cached, so each get yields a new delegate.
 */
package com.vallelix.feature.avatar;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.ResetGroupAvatarUseCase;
import com.vallelix.usecase.ResetUserAvatarUseCase;
import com.vallelix.usecase.UpdateGroupAvatarUseCase;
import com.vallelix.usecase.UpdateUserAvatarUseCase;
import com.vallelix.util.FileHelper;
import com.vallelix.util.FileUtils;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AvatarImageOptionsInteractorDelegate_Factory implements Provider {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<UpdateUserAvatarUseCase> updateUserAvatarUseCaseProvider;

  private final Provider<UpdateGroupAvatarUseCase> updateGroupAvatarUseCaseProvider;

  private final Provider<ResetUserAvatarUseCase> resetUserAvatarUseCaseProvider;

  private final Provider<ResetGroupAvatarUseCase> resetGroupAvatarUseCaseProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  /**
   * Supplies the dispatcher passed as the delegate's ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private so instances come only from create; it stores the providers without calling them, so
   * no dependency is resolved until get runs.
   */
  private AvatarImageOptionsInteractorDelegate_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UpdateUserAvatarUseCase> updateUserAvatarUseCaseProvider,
      Provider<UpdateGroupAvatarUseCase> updateGroupAvatarUseCaseProvider,
      Provider<ResetUserAvatarUseCase> resetUserAvatarUseCaseProvider,
      Provider<ResetGroupAvatarUseCase> resetGroupAvatarUseCaseProvider,
      Provider<FileHelper> fileHelperProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<Logger> loggerProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.updateUserAvatarUseCaseProvider = updateUserAvatarUseCaseProvider;
    this.updateGroupAvatarUseCaseProvider = updateGroupAvatarUseCaseProvider;
    this.resetUserAvatarUseCaseProvider = resetUserAvatarUseCaseProvider;
    this.resetGroupAvatarUseCaseProvider = resetGroupAvatarUseCaseProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.loggerProvider = loggerProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AvatarImageOptionsInteractorDelegate get() {
    // Each provider is called once per get, in the order of the constructor's parameters; all
    // eleven types differ, so an argument placed in the wrong position fails to compile rather
    // than being swapped silently.
    return newInstance(userRepositoryProvider.get(), groupRepositoryProvider.get(),
        updateUserAvatarUseCaseProvider.get(), updateGroupAvatarUseCaseProvider.get(),
        resetUserAvatarUseCaseProvider.get(), resetGroupAvatarUseCaseProvider.get(),
        fileHelperProvider.get(), fileUtilsProvider.get(), loggerProvider.get(),
        sharedPreferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Entry point for wiring code; it takes the same eleven providers in the same order as the
   * private constructor and returns a factory that creates nothing until get is called.
   */
  public static AvatarImageOptionsInteractorDelegate_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UpdateUserAvatarUseCase> updateUserAvatarUseCaseProvider,
      Provider<UpdateGroupAvatarUseCase> updateGroupAvatarUseCaseProvider,
      Provider<ResetUserAvatarUseCase> resetUserAvatarUseCaseProvider,
      Provider<ResetGroupAvatarUseCase> resetGroupAvatarUseCaseProvider,
      Provider<FileHelper> fileHelperProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<Logger> loggerProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AvatarImageOptionsInteractorDelegate_Factory(userRepositoryProvider, groupRepositoryProvider, updateUserAvatarUseCaseProvider, updateGroupAvatarUseCaseProvider, resetUserAvatarUseCaseProvider, resetGroupAvatarUseCaseProvider, fileHelperProvider, fileUtilsProvider, loggerProvider, sharedPreferenceRepositoryProvider, ioDispatcherProvider );
  }

  /**
   * Builds a delegate from already resolved dependencies, so callers holding the objects can skip
   * the providers; get also routes through here, keeping a single place that calls the
   * constructor.
   */
  public static AvatarImageOptionsInteractorDelegate newInstance(UserRepository userRepository,
      GroupRepository groupRepository, UpdateUserAvatarUseCase updateUserAvatarUseCase,
      UpdateGroupAvatarUseCase updateGroupAvatarUseCase,
      ResetUserAvatarUseCase resetUserAvatarUseCase,
      ResetGroupAvatarUseCase resetGroupAvatarUseCase, FileHelper fileHelper, FileUtils fileUtils,
      Logger logger, SharedPreferenceRepository sharedPreferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new AvatarImageOptionsInteractorDelegate(userRepository, groupRepository, updateUserAvatarUseCase, updateGroupAvatarUseCase, resetUserAvatarUseCase, resetGroupAvatarUseCase, fileHelper, fileUtils, logger, sharedPreferenceRepository, ioDispatcher );
  }
}

/*
 * Supplies UpdateUserAvatarUseCase objects wired with file and user repositories, a date-time
 * provider and a logger. create keeps four providers, get resolves them, and newInstance passes
 * the values straight to the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.util.DateTimeProvider;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class UpdateUserAvatarUseCase_Factory implements Provider<UpdateUserAvatarUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Its name lacks the Provider suffix that the other fields carry, yet it holds a provider of
   * DateTimeProvider, not the DateTimeProvider itself.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<Logger> loggerProvider;

  private UpdateUserAvatarUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider, Provider<Logger> loggerProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Builds a fresh use case per call; each provider's get runs once per call, in field order.
   */
  @Override
  public UpdateUserAvatarUseCase get() {
    return newInstance(fileRepositoryProvider.get(), userRepositoryProvider.get(), dateTimeProvider.get(), loggerProvider.get());
  }

  public static UpdateUserAvatarUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<Logger> loggerProvider) {
    return new UpdateUserAvatarUseCase_Factory(fileRepositoryProvider, userRepositoryProvider, dateTimeProvider, loggerProvider);
  }

  /**
   * The DateTimeProvider here is the resolved value, not the wrapping provider.
   */
  public static UpdateUserAvatarUseCase newInstance(FileRepository fileRepository,
      UserRepository userRepository, DateTimeProvider dateTimeProvider, Logger logger) {
    return new UpdateUserAvatarUseCase(fileRepository, userRepository, dateTimeProvider, logger);
  }
}

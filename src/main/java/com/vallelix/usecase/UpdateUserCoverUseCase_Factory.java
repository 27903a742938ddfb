/*
 * Supplies UpdateUserCoverUseCase objects from file and user repositories plus a date-time
 * provider; it matches the user avatar factory except that no logger is injected.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.util.DateTimeProvider;

import dagger.internal.Provider;

public final class UpdateUserCoverUseCase_Factory implements Provider<UpdateUserCoverUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Holds a Provider of DateTimeProvider, even though the name lacks the Provider suffix.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private UpdateUserCoverUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  /**
   * Each call resolves the three providers anew and constructs a separate use case.
   */
  @Override
  public UpdateUserCoverUseCase get() {
    return newInstance(fileRepositoryProvider.get(), userRepositoryProvider.get(), dateTimeProvider.get());
  }

  /**
   * Needed to obtain the factory, because the constructor is private.
   */
  public static UpdateUserCoverUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new UpdateUserCoverUseCase_Factory(fileRepositoryProvider, userRepositoryProvider, dateTimeProvider);
  }

  public static UpdateUserCoverUseCase newInstance(FileRepository fileRepository,
      UserRepository userRepository, DateTimeProvider dateTimeProvider) {
    return new UpdateUserCoverUseCase(fileRepository, userRepository, dateTimeProvider);
  }
}

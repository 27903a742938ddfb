/*
 * Supplies UpdateCoverUseCase objects with the same three dependencies, in the same order, as the
 * avatar use-case factory: a file repository, a user repository and a date-time provider, resolved
 * on each get() call.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.util.DateTimeProvider;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UpdateCoverUseCase_Factory implements Provider<UpdateCoverUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // Holds a Provider<DateTimeProvider> despite the field name; the DateTimeProvider instance only
  // exists once get() resolves it.
  private final Provider<DateTimeProvider> dateTimeProvider;

  public UpdateCoverUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public UpdateCoverUseCase get() {
    return newInstance(fileRepositoryProvider.get(), userRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static UpdateCoverUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new UpdateCoverUseCase_Factory(fileRepositoryProvider, userRepositoryProvider, dateTimeProvider);
  }

  public static UpdateCoverUseCase newInstance(FileRepository fileRepository,
      UserRepository userRepository, DateTimeProvider dateTimeProvider) {
    // The three arguments share no type, so passing them in the wrong order would not compile
    // rather than silently swapping dependencies.
    return new UpdateCoverUseCase(fileRepository, userRepository, dateTimeProvider);
  }
}

/*
 * Supplies UpdateAvatarUseCase objects from providers of a file repository, a user repository and
 * a date-time provider, resolving all three on each get() call and passing them to the constructor
 * through newInstance.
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
public final class UpdateAvatarUseCase_Factory implements Provider<UpdateAvatarUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  // This UserRepository comes from com.vallelix.storage.repository.user, a different package from
  // the one MainTopBarInteractor_Factory imports, so the two are not interchangeable despite the
  // shared simple name.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public UpdateAvatarUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public UpdateAvatarUseCase get() {
    // Each call builds a new use case with freshly resolved dependencies; no instance is kept
    // between calls.
    return newInstance(fileRepositoryProvider.get(), userRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static UpdateAvatarUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new UpdateAvatarUseCase_Factory(fileRepositoryProvider, userRepositoryProvider, dateTimeProvider);
  }

  public static UpdateAvatarUseCase newInstance(FileRepository fileRepository,
      UserRepository userRepository, DateTimeProvider dateTimeProvider) {
    return new UpdateAvatarUseCase(fileRepository, userRepository, dateTimeProvider);
  }
}

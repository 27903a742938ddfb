/*
 * Supplies FilesListInteractor instances to Dagger from four providers: the files use case, the
 * files repository, the shared-preference repository and an I/O coroutine dispatcher. The
 * providers are captured at construction and resolved lazily, with one lookup each per get call.
 * The results go straight to newInstance and on to the interactor constructor.
 */
package com.vallelix.feature.files.list;

import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.usecase.GetFilesUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FilesListInteractor_Factory implements Provider<FilesListInteractor> {
  private final Provider<GetFilesUseCase> getFilesUseCaseProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so create is the only public route to a factory, and it stores whatever it is given,
   * null included.
   */
  private FilesListInteractor_Factory(Provider<GetFilesUseCase> getFilesUseCaseProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getFilesUseCaseProvider = getFilesUseCaseProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FilesListInteractor get() {
    // Every call returns a new interactor; if any provider throws, the exception propagates and no
    // interactor is built.
    return newInstance(getFilesUseCaseProvider.get(), filesRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static FilesListInteractor_Factory create(
      Provider<GetFilesUseCase> getFilesUseCaseProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FilesListInteractor_Factory(getFilesUseCaseProvider, filesRepositoryProvider, sharedPreferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Usable without Dagger, for example to pass in explicit dependencies from code that already
   * holds them.
   */
  public static FilesListInteractor newInstance(GetFilesUseCase getFilesUseCase,
      FilesRepository filesRepository,
      SharedPreferenceRepository sharedPreferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new FilesListInteractor(getFilesUseCase, filesRepository, sharedPreferenceRepository, ioDispatcher);
  }
}

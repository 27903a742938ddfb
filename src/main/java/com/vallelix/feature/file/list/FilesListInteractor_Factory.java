/*
 * Supplies FilesListInteractor objects through Dagger's Provider interface. It keeps one provider
 * per constructor argument, and get() asks each for a value and hands the three to newInstance,
 * which calls the constructor directly. The constructor is private, so create is the only way to
 * build the factory.
 */
package com.vallelix.feature.file.list;

import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.usecase.GetFilesUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilesListInteractor_Factory implements Provider<FilesListInteractor> {
  private final Provider<GetFilesUseCase> getFilesUseCaseProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private FilesListInteractor_Factory(Provider<GetFilesUseCase> getFilesUseCaseProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getFilesUseCaseProvider = getFilesUseCaseProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FilesListInteractor get() {
    // Providers are read in constructor order: use case, repository, then dispatcher. Whether a
    // value is new or shared on each call depends on how that provider is bound, not on this
    // class.
    return newInstance(getFilesUseCaseProvider.get(), filesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static FilesListInteractor_Factory create(
      Provider<GetFilesUseCase> getFilesUseCaseProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FilesListInteractor_Factory(getFilesUseCaseProvider, filesRepositoryProvider, dispatcherProvider);
  }

  public static FilesListInteractor newInstance(GetFilesUseCase getFilesUseCase,
      FilesRepository filesRepository, CoroutineDispatcher dispatcher) {
    return new FilesListInteractor(getFilesUseCase, filesRepository, dispatcher);
  }
}

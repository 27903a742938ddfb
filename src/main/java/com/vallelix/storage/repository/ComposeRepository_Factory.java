/*
 * Builds ComposeRepository objects from five providers: a coroutine dispatcher, an upload
 * repository, a database handler, a network repository and a restriction-state use case. create is
 * the only way to get a factory, because the constructor is private. get resolves the providers in
 * a fixed order and hands the values to newInstance. newInstance calls the constructor directly,
 * so callers that already hold the dependencies can skip the providers.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.news.GetRestrictionStateUseCase;
import com.vallelix.usecase.uploader.UploadRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeRepository_Factory implements Provider<ComposeRepository> {
  // The five provider fields are assigned once in the constructor and read on each get call.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<GetRestrictionStateUseCase> getRestrictionStateUseCaseProvider;

  private ComposeRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<GetRestrictionStateUseCase> getRestrictionStateUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.getRestrictionStateUseCaseProvider = getRestrictionStateUseCaseProvider;
  }

  @Override
  public ComposeRepository get() {
    // The arguments must follow the constructor's parameter order, with the dispatcher first and
    // the use case last. The five parameter types all differ, so a wrong order would fail to
    // compile rather than pass the wrong value. Each call makes a new repository.
    return newInstance(dispatcherProvider.get(), uploadRepositoryProvider.get(), dbHandlerProvider.get(), networkRepositoryCoProvider.get(), getRestrictionStateUseCaseProvider.get());
  }

  public static ComposeRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<GetRestrictionStateUseCase> getRestrictionStateUseCaseProvider) {
    // Takes the providers themselves rather than their values, so nothing is resolved until get
    // runs.
    return new ComposeRepository_Factory(dispatcherProvider, uploadRepositoryProvider, dbHandlerProvider, networkRepositoryCoProvider, getRestrictionStateUseCaseProvider);
  }

  public static ComposeRepository newInstance(CoroutineDispatcher dispatcher,
      UploadRepository uploadRepository, IDBHandler dbHandler,
      NetworkRepositoryCo networkRepositoryCo,
      GetRestrictionStateUseCase getRestrictionStateUseCase) {
    return new ComposeRepository(dispatcher, uploadRepository, dbHandler, networkRepositoryCo, getRestrictionStateUseCase);
  }
}

/*
 * Builds ComposeNewsRepository objects for Dagger from five providers: a coroutine dispatcher, an
 * upload repository, a database handler, a network repository and a restriction-state use case.
 * Callers get a factory from create, which only stores the providers. Each get call then reads one
 * value from every provider, in constructor order, and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.vallelix.storage.repository.news;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.uploader.UploadRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The providers are kept rather than their values, so every get call resolves all five
 * dependencies again and builds a new repository. Whether a dependency is shared across calls
 * depends on how its provider is scoped.
 */
public final class ComposeNewsRepository_Factory implements Provider<ComposeNewsRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<GetRestrictionStateUseCase> getRestrictionStateUseCaseProvider;

  /**
   * Private, so factories are made only through create.
   */
  private ComposeNewsRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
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
  public ComposeNewsRepository get() {
    return newInstance(dispatcherProvider.get(), uploadRepositoryProvider.get(), dbHandlerProvider.get(), networkRepositoryCoProvider.get(), getRestrictionStateUseCaseProvider.get());
  }

  public static ComposeNewsRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<GetRestrictionStateUseCase> getRestrictionStateUseCaseProvider) {
    return new ComposeNewsRepository_Factory(dispatcherProvider, uploadRepositoryProvider, dbHandlerProvider, networkRepositoryCoProvider, getRestrictionStateUseCaseProvider);
  }

  /**
   * Static entry point that takes ready dependencies. It skips the providers entirely, for callers
   * that already hold the five objects.
   */
  public static ComposeNewsRepository newInstance(CoroutineDispatcher dispatcher,
      UploadRepository uploadRepository, IDBHandler dbHandler,
      NetworkRepositoryCo networkRepositoryCo,
      GetRestrictionStateUseCase getRestrictionStateUseCase) {
    return new ComposeNewsRepository(dispatcher, uploadRepository, dbHandler, networkRepositoryCo, getRestrictionStateUseCase);
  }
}

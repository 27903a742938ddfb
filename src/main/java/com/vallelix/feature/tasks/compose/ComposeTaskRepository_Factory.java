/*
 * Creates ComposeTaskRepository objects from a coroutine dispatcher, the upload repository and a
 * database handler. create stores the three providers. get reads each one and passes the values to
 * newInstance, which calls the repository constructor, so every get builds a new repository.
 */
package com.vallelix.feature.tasks.compose;

import com.vallelix.storage.IDBHandler;
import com.vallelix.usecase.uploader.UploadRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComposeTaskRepository_Factory implements Provider<ComposeTaskRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private ComposeTaskRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<IDBHandler> dbHandlerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public ComposeTaskRepository get() {
    // The dispatcher, upload repository and database handler are read in that order, matching
    // newInstance and the repository constructor; the dispatcher is a plain CoroutineDispatcher,
    // so which threads it runs on is decided by its provider.
    return newInstance(dispatcherProvider.get(), uploadRepositoryProvider.get(), dbHandlerProvider.get());
  }

  public static ComposeTaskRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new ComposeTaskRepository_Factory(dispatcherProvider, uploadRepositoryProvider, dbHandlerProvider);
  }

  public static ComposeTaskRepository newInstance(CoroutineDispatcher dispatcher,
      UploadRepository uploadRepository, IDBHandler dbHandler) {
    return new ComposeTaskRepository(dispatcher, uploadRepository, dbHandler);
  }
}

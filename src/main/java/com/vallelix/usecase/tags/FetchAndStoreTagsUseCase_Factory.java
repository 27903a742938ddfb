/*
 * Supplies FetchAndStoreTagsUseCase objects from a tag service, a database handler and a coroutine
 * dispatcher, each behind a provider. create stores the three providers, get resolves them, and
 * newInstance builds the use case, which receives the dispatcher as its I/O dispatcher. The
 * factory has no say over which dispatcher is bound; it passes on whatever the provider returns.
 */
package com.vallelix.usecase.tags;

import com.vallelix.api.webservice.TagService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchAndStoreTagsUseCase_Factory implements Provider<FetchAndStoreTagsUseCase> {
  private final Provider<TagService> tagServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Holds a kotlinx CoroutineDispatcher provider, passed on as the use case's ioDispatcher
   * argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private FetchAndStoreTagsUseCase_Factory(Provider<TagService> tagServiceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.tagServiceProvider = tagServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchAndStoreTagsUseCase get() {
    // Resolves the tag service, database handler and dispatcher in that order, then constructs a
    // new use case.
    return newInstance(tagServiceProvider.get(), dbHandlerProvider.get(), ioDispatcherProvider.get());
  }

  public static FetchAndStoreTagsUseCase_Factory create(Provider<TagService> tagServiceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FetchAndStoreTagsUseCase_Factory(tagServiceProvider, dbHandlerProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction from resolved objects, keeping the constructor's argument order.
   */
  public static FetchAndStoreTagsUseCase newInstance(TagService tagService, IDBHandler dBHandler,
      CoroutineDispatcher ioDispatcher) {
    return new FetchAndStoreTagsUseCase(tagService, dBHandler, ioDispatcher);
  }
}

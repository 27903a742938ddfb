/*
 * Builds RecipientGroupRepository objects for Dagger from one coroutine dispatcher provider. It
 * takes no database handler or update trigger. The factory comes from create, and get resolves the
 * dispatcher and passes it to newInstance.
 */
package com.vallelix.storage.repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecipientGroupRepository_Factory implements Provider<RecipientGroupRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RecipientGroupRepository_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RecipientGroupRepository get() {
    // Each call gives a new repository built around whatever dispatcher the provider returns at
    // that moment.
    return newInstance(ioDispatcherProvider.get());
  }

  public static RecipientGroupRepository_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RecipientGroupRepository_Factory(ioDispatcherProvider);
  }

  public static RecipientGroupRepository newInstance(CoroutineDispatcher ioDispatcher) {
    return new RecipientGroupRepository(ioDispatcher);
  }
}

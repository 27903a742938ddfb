/*
 * Builds DefaultEventRemindersRepository objects for Dagger from one coroutine dispatcher
 * provider. The factory comes only from create, get resolves the provider, and newInstance runs
 * the constructor.
 */
package com.vallelix.storage.repository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultEventRemindersRepository_Factory implements Provider<DefaultEventRemindersRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private DefaultEventRemindersRepository_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultEventRemindersRepository get() {
    // Each call resolves the dispatcher again and returns a new repository instance.
    return newInstance(dispatcherProvider.get());
  }

  public static DefaultEventRemindersRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultEventRemindersRepository_Factory(dispatcherProvider);
  }

  public static DefaultEventRemindersRepository newInstance(CoroutineDispatcher dispatcher) {
    return new DefaultEventRemindersRepository(dispatcher);
  }
}

/*
 * Supplies TaskRepository objects for Dagger, built from a TempTaskDBStore and a
 * CoroutineDispatcher. create wraps the two providers, and each get resolves both and forwards
 * them in that order through newInstance to the constructor.
 */
package com.vallelix.feature.task2.data;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskRepository_Factory implements Provider<TaskRepository> {
  private final Provider<TempTaskDBStore> tempTaskDBStoreProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private TaskRepository_Factory(Provider<TempTaskDBStore> tempTaskDBStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.tempTaskDBStoreProvider = tempTaskDBStoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TaskRepository get() {
    // Each call builds a new repository, so sharing one instance requires the graph to wrap this
    // factory. The store passed in is whatever its own provider yields, whether shared or fresh.
    return newInstance(tempTaskDBStoreProvider.get(), ioDispatcherProvider.get());
  }

  public static TaskRepository_Factory create(Provider<TempTaskDBStore> tempTaskDBStoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TaskRepository_Factory(tempTaskDBStoreProvider, ioDispatcherProvider);
  }

  public static TaskRepository newInstance(TempTaskDBStore tempTaskDBStore,
      CoroutineDispatcher ioDispatcher) {
    return new TaskRepository(tempTaskDBStore, ioDispatcher);
  }
}

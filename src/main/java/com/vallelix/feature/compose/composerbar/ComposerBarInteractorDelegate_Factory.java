/*
 * Builds ComposerBarInteractorDelegate objects on demand: create stores the dispatcher provider,
 * and each get call resolves it and passes the dispatcher to newInstance.
 */
package com.vallelix.feature.compose.composerbar;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComposerBarInteractorDelegate_Factory implements Provider {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private ComposerBarInteractorDelegate_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ComposerBarInteractorDelegate get() {
    // The dispatcher provider is asked on every call rather than once in the constructor, so each
    // call returns a new delegate holding whatever that provider hands out at that moment.
    return newInstance(ioDispatcherProvider.get());
  }

  public static ComposerBarInteractorDelegate_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ComposerBarInteractorDelegate_Factory(ioDispatcherProvider);
  }

  public static ComposerBarInteractorDelegate newInstance(CoroutineDispatcher ioDispatcher) {
    return new ComposerBarInteractorDelegate(ioDispatcher);
  }
}

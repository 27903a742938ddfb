/*
 * Supplies a CoroutineScope built from a CoroutineDispatcher. get() resolves the dispatcher
 * provider and passes the dispatcher to the static providesApplicationScope, which calls
 * DispatcherModule's static method and rejects null.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DispatcherModule_ProvidesApplicationScopeFactory implements Provider<CoroutineScope> {
  /**
   * No module instance is held because the module method is called statically; only the dispatcher
   * provider is kept.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private DispatcherModule_ProvidesApplicationScopeFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Each call asks the module again, so this factory alone does not make repeated get() calls
    // return the same scope object.
    return providesApplicationScope(defaultDispatcherProvider.get());
  }

  public static DispatcherModule_ProvidesApplicationScopeFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new DispatcherModule_ProvidesApplicationScopeFactory(defaultDispatcherProvider);
  }

  public static CoroutineScope providesApplicationScope(CoroutineDispatcher defaultDispatcher) {
    return Preconditions.checkNotNullFromProvides(DispatcherModule.providesApplicationScope(defaultDispatcher));
  }
}

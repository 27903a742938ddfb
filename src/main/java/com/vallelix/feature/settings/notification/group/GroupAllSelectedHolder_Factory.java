/*
 * Creates GroupAllSelectedHolder objects for Dagger from a CoroutineDispatcher provider; get()
 * fetches a dispatcher on every call and builds a new holder through newInstance.
 */
package com.vallelix.feature.settings.notification.group;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GroupAllSelectedHolder_Factory implements Provider<GroupAllSelectedHolder> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private GroupAllSelectedHolder_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GroupAllSelectedHolder get() {
    return newInstance(dispatcherProvider.get());
  }

  public static GroupAllSelectedHolder_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GroupAllSelectedHolder_Factory(dispatcherProvider);
  }

  /**
   * The dispatcher goes straight to the holder constructor, so which dispatcher the holder runs
   * with depends only on the provider given to create.
   */
  public static GroupAllSelectedHolder newInstance(CoroutineDispatcher dispatcher) {
    return new GroupAllSelectedHolder(dispatcher);
  }
}

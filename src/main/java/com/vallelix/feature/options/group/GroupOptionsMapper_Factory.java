/*
 * Supplies GroupOptionsMapper objects, each built around a GroupOptionsStringProvider that is
 * taken from the stored provider when get is called rather than when create runs.
 */
package com.vallelix.feature.options.group;

import dagger.internal.Provider;

public final class GroupOptionsMapper_Factory implements Provider<GroupOptionsMapper> {
  private final Provider<GroupOptionsStringProvider> groupOptionStringProvider;

  private GroupOptionsMapper_Factory(
      Provider<GroupOptionsStringProvider> groupOptionStringProvider) {
    this.groupOptionStringProvider = groupOptionStringProvider;
  }

  @Override
  public GroupOptionsMapper get() {
    return newInstance(groupOptionStringProvider.get());
  }

  public static GroupOptionsMapper_Factory create(
      Provider<GroupOptionsStringProvider> groupOptionStringProvider) {
    return new GroupOptionsMapper_Factory(groupOptionStringProvider);
  }

  /**
   * get uses this same path, and it adds no checks of its own.
   */
  public static GroupOptionsMapper newInstance(GroupOptionsStringProvider groupOptionStringProvider) {
    return new GroupOptionsMapper(groupOptionStringProvider);
  }
}

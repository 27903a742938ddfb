/*
 * Supplies UserOrganizationsRepository, which needs no dependencies. create returns one shared
 * factory kept in a lazily loaded holder class, while get and newInstance build a new repository
 * on every call.
 */
package com.vallelix.storage.repository.group;

import dagger.internal.Provider;

public final class UserOrganizationsRepository_Factory implements Provider {
  @Override
  public UserOrganizationsRepository get() {
    return newInstance();
  }

  public static UserOrganizationsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserOrganizationsRepository newInstance() {
    return new UserOrganizationsRepository();
  }

  private static final class InstanceHolder {
    static final UserOrganizationsRepository_Factory INSTANCE = new UserOrganizationsRepository_Factory();
  }
}

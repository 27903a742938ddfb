/*
 * Exposes the key module's constant true as a Boolean provider. get calls provide, which delegates
 * to KeyModule.provide, and create always returns one shared instance.
 */
package com.vallelix.feature.profile.user.organizations;

import dagger.internal.Provider;

public final class UserProfileOrganizationsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserProfileOrganizationsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserProfileOrganizationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, on first access to this holder class, under the JVM's thread-safe class
     * initialization.
     */
    static final UserProfileOrganizationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileOrganizationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

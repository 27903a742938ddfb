/*
 * Supplies the key module's boolean to Dagger through one shared factory instance.
 */
package com.vallelix.feature.profile.user.details;

import dagger.internal.Provider;

public final class UserProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    // Boxes the result, which KeyModule.provide always returns as true.
    return provide();
  }

  public static UserProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserProfileDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on first access, so create builds the single instance lazily under the JVM's class
   * initialization.
   */
  private static final class InstanceHolder {
    static final UserProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

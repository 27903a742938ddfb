/*
 * Exposes the constant true from GroupProfileDetailsViewModel_HiltModules.KeyModule as a
 * Provider<Boolean>. Both get() and provide() return true on every call, and get() boxes it to
 * Boolean.TRUE.
 */
package com.vallelix.feature.profile.group.details;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GroupProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupProfileDetailsViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM loads this holder once, on first access, so create() always hands back the same
  // instance.
  private static final class InstanceHolder {
    static final GroupProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

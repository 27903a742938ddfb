/*
 * Supplies the constant true from GroupProfileViewModel_HiltModules.KeyModule through a single
 * shared Provider<Boolean>. get() autoboxes that value, giving Boolean.TRUE on every call.
 */
package com.vallelix.feature.profile.group;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GroupProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupProfileViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder on first use of INSTANCE, so every create() returns the same
  // factory.
  private static final class InstanceHolder {
    static final GroupProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

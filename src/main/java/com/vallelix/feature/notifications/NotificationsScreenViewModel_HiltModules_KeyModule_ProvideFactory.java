/*
 * Exposes KeyModule.provide as a Provider of Boolean, so get always yields true. create hands out
 * one shared instance held in InstanceHolder, which the class loader initializes only when that
 * holder is first used, so the instance is built lazily without locking.
 */
package com.vallelix.feature.notifications;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

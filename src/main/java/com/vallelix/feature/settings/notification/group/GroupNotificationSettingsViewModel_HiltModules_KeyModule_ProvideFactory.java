/*
 * Wraps the key module's provide method as a Provider so the dependency graph can request the
 * value; get boxes the primitive result into a Boolean.
 */
package com.vallelix.feature.settings.notification.group;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class GroupNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupNotificationSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, so create shares one
   * instance without any locking.
   */
  private static final class InstanceHolder {
    static final GroupNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

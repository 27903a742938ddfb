/*
 * Provides DeviceToNotificationSettingMapper instances to dependency injection through one shared,
 * stateless factory whose get builds the mapper through newInstance.
 */
package com.vallelix.usecase.model;

import dagger.internal.Provider;

public final class DeviceToNotificationSettingMapper_Factory implements Provider<DeviceToNotificationSettingMapper> {
  @Override
  public DeviceToNotificationSettingMapper get() {
    return newInstance();
  }

  public static DeviceToNotificationSettingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call returns a new mapper; only the factory is shared.
   */
  public static DeviceToNotificationSettingMapper newInstance() {
    return new DeviceToNotificationSettingMapper();
  }

  /**
   * The JVM initializes this holder on its first use in create, so INSTANCE is built once, lazily,
   * without locking.
   */
  private static final class InstanceHolder {
    static final DeviceToNotificationSettingMapper_Factory INSTANCE = new DeviceToNotificationSettingMapper_Factory();
  }
}

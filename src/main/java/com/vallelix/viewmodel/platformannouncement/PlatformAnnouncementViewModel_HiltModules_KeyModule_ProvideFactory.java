/*
 * The factory's get boxes the result of the static provide, which defers to KeyModule.provide;
 * create always returns the same factory.
 */
package com.vallelix.viewmodel.platformannouncement;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class PlatformAnnouncementViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean to satisfy the Provider interface.
    return provide();
  }

  public static PlatformAnnouncementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlatformAnnouncementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized only when INSTANCE is first read, so the shared factory is built
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final PlatformAnnouncementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlatformAnnouncementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

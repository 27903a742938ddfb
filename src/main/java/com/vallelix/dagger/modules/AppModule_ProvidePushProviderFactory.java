/*
 * Supplies a PushProvider that the module builds without dependencies. get() passes the stored
 * module to the static providePushProvider, which checks that the result is not null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.controller.push.PushProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePushProviderFactory implements Provider<PushProvider> {
  private final AppModule module;

  /**
   * Private; instances come only from create.
   */
  private AppModule_ProvidePushProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PushProvider get() {
    return providePushProvider(module);
  }

  public static AppModule_ProvidePushProviderFactory create(AppModule module) {
    return new AppModule_ProvidePushProviderFactory(module);
  }

  public static PushProvider providePushProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePushProvider());
  }
}

/*
 * Supplies a MixpanelContext built from the current Environment. get() resolves the Environment
 * provider and passes it with the module to provideMixpanelAPI, which calls the module's method
 * and rejects null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.Environment;
import com.vallelix.usecase.kvi.MixpanelContext;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideMixpanelAPIFactory implements Provider<MixpanelContext> {
  private final AppModule module;

  /**
   * The Environment is looked up on each get() call, so the module receives whatever the
   * Environment provider returns at that moment.
   */
  private final Provider<Environment> environmentProvider;

  private AppModule_ProvideMixpanelAPIFactory(AppModule module,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MixpanelContext get() {
    return provideMixpanelAPI(module, environmentProvider.get());
  }

  public static AppModule_ProvideMixpanelAPIFactory create(AppModule module,
      Provider<Environment> environmentProvider) {
    return new AppModule_ProvideMixpanelAPIFactory(module, environmentProvider);
  }

  public static MixpanelContext provideMixpanelAPI(AppModule instance, Environment environment) {
    return Preconditions.checkNotNullFromProvides(instance.provideMixpanelAPI(environment));
  }
}

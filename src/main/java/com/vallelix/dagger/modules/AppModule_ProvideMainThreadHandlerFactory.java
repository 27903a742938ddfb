/*
 * Lets Dagger obtain the main-thread Handler from an AppModule instance. get delegates to the
 * static provideMainThreadHandler, which calls the module method and rejects a null result. The
 * factory keeps the module it was created with and calls it again on every get.
 */
package com.vallelix.dagger.modules;

import android.os.Handler;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies Handler from AppModule.provideMainThreadHandler.
 */
public final class AppModule_ProvideMainThreadHandlerFactory implements Provider<Handler> {
  private final AppModule module;

  private AppModule_ProvideMainThreadHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideMainThreadHandler(module);
  }

  public static AppModule_ProvideMainThreadHandlerFactory create(AppModule module) {
    return new AppModule_ProvideMainThreadHandlerFactory(module);
  }

  /**
   * A null result from the module throws here.
   */
  public static Handler provideMainThreadHandler(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainThreadHandler());
  }
}

/*
 * Supplies a Markwon markdown renderer. get() fetches the application Context from its provider
 * and passes it with the module to provideMarkDownRenderer, which asks the module to build the
 * renderer and throws a NullPointerException on null.
 */
package com.vallelix.dagger.modules;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

public final class AppModule_ProvideMarkDownRendererFactory implements Provider<Markwon> {
  private final AppModule module;

  private final Provider<Context> applicationContextProvider;

  private AppModule_ProvideMarkDownRendererFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Returns whatever the module returns each time; nothing here keeps a previously built renderer.
   */
  @Override
  public Markwon get() {
    return provideMarkDownRenderer(module, applicationContextProvider.get());
  }

  public static AppModule_ProvideMarkDownRendererFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideMarkDownRendererFactory(module, applicationContextProvider);
  }

  public static Markwon provideMarkDownRenderer(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarkDownRenderer(context));
  }
}

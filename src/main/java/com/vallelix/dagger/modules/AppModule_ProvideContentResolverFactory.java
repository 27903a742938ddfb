/*
 * Supplies a ContentResolver. get() first gets the application Context from its provider, then
 * passes the module and context to the static provideContentResolver, which asks the module for
 * the resolver and rejects null.
 */
package com.vallelix.dagger.modules;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideContentResolverFactory implements Provider<ContentResolver> {
  private final AppModule module;

  /**
   * Held as a Provider rather than a Context, so the context is fetched on each get() instead of
   * when the factory is created.
   */
  private final Provider<Context> applicationContextProvider;

  private AppModule_ProvideContentResolverFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module, applicationContextProvider.get());
  }

  public static AppModule_ProvideContentResolverFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideContentResolverFactory(module, applicationContextProvider);
  }

  public static ContentResolver provideContentResolver(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}

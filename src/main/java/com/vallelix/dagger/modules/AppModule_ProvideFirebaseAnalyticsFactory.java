/*
 * Supplies the FirebaseAnalytics instance. Each get() takes the application Context from its
 * provider and passes it with the module to provideFirebaseAnalytics, which calls the module and
 * throws a NullPointerException if it returns null.
 */
package com.vallelix.dagger.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Provider<FirebaseAnalytics> {
  private final AppModule module;

  private final Provider<Context> applicationContextProvider;

  private AppModule_ProvideFirebaseAnalyticsFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, applicationContextProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module, applicationContextProvider);
  }

  /**
   * Static, so code that already holds a module and a Context can get the same null-checked result
   * without building a factory.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}

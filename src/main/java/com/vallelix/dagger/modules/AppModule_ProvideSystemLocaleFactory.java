/*
 * Supplies a Locale from the module's provideSystemLocale, which is called afresh on each get().
 * The Locale returned is whatever the module returns at call time, and a null result raises a
 * NullPointerException.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Locale;

public final class AppModule_ProvideSystemLocaleFactory implements Provider<Locale> {
  private final AppModule module;

  private AppModule_ProvideSystemLocaleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideSystemLocale(module);
  }

  public static AppModule_ProvideSystemLocaleFactory create(AppModule module) {
    return new AppModule_ProvideSystemLocaleFactory(module);
  }

  public static Locale provideSystemLocale(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemLocale());
  }
}

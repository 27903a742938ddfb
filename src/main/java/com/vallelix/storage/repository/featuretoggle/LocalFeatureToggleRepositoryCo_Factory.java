/*
 * Builds LocalFeatureToggleRepositoryCo objects from providers of a Context, a Gson and an
 * Environment. create only stores the three providers; get resolves each one at call time, casts
 * the results and hands them to newInstance, which calls the constructor directly and can also be
 * used without any providers.
 */
package com.vallelix.storage.repository.featuretoggle;

import android.content.Context;

import com.google.gson.Gson;
import com.vallelix.Environment;

import dagger.internal.Provider;

public final class LocalFeatureToggleRepositoryCo_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider gsonProvider;

  private final Provider environmentProvider;

  private LocalFeatureToggleRepositoryCo_Factory(Provider contextProvider,
      Provider gsonProvider, Provider environmentProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LocalFeatureToggleRepositoryCo get() {
    // Each get call asks every provider again, so whether the same Context, Gson or Environment
    // comes back each time is up to those providers.
    return newInstance((Context) contextProvider.get(), (Gson) gsonProvider.get(), (Environment) environmentProvider.get());
  }

  public static LocalFeatureToggleRepositoryCo_Factory create(
      Provider contextProvider, Provider gsonProvider, Provider environmentProvider) {
    return new LocalFeatureToggleRepositoryCo_Factory(contextProvider, gsonProvider, environmentProvider);
  }

  public static LocalFeatureToggleRepositoryCo newInstance(Context context, Gson gson,
      Environment environment) {
    return new LocalFeatureToggleRepositoryCo(context, gson, environment);
  }
}

/*
 * Builds FeatureToggleRepositoryCo objects from four dependency providers: a Context, a Gson, a
 * LocalFeatureToggleRepositoryCo and a Logger. create only stores the providers, so nothing is
 * resolved until get runs. get asks each provider for its value, casts it and passes all four to
 * newInstance, the one place the constructor is called.
 */
package com.vallelix.storage.repository.featuretoggle;

import android.content.Context;

import com.google.gson.Gson;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class FeatureToggleRepositoryCo_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider gsonProvider;

  private final Provider localFeatureToggleRepositoryProvider;

  private final Provider loggerProvider;

  private FeatureToggleRepositoryCo_Factory(Provider contextProvider,
      Provider gsonProvider,
      Provider localFeatureToggleRepositoryProvider, Provider loggerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FeatureToggleRepositoryCo get() {
    // The casts assume each provider yields the matching type in this order; a mismatch shows up
    // here as a ClassCastException, not at create.
    return newInstance((Context) contextProvider.get(), (Gson) gsonProvider.get(), (LocalFeatureToggleRepositoryCo) localFeatureToggleRepositoryProvider.get(), (Logger) loggerProvider.get());
  }

  public static FeatureToggleRepositoryCo_Factory create(
      Provider contextProvider, Provider gsonProvider,
      Provider localFeatureToggleRepositoryProvider,
      Provider loggerProvider) {
    return new FeatureToggleRepositoryCo_Factory(contextProvider, gsonProvider, localFeatureToggleRepositoryProvider, loggerProvider);
  }

  public static FeatureToggleRepositoryCo newInstance(Context context, Gson gson,
      LocalFeatureToggleRepositoryCo localFeatureToggleRepositoryCo, Logger logger) {
    return new FeatureToggleRepositoryCo(context, gson, localFeatureToggleRepositoryCo, logger);
  }
}

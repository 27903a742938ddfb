/*
 * Builds LocalFeatureToggleRepository objects from providers of a Context, a Gson, an Environment
 * and an RxJava Scheduler: the same inputs as LocalFeatureToggleRepositoryCo_Factory plus the
 * scheduler. create stores the providers unresolved. get pulls one value from each, casts it and
 * passes all four to newInstance, which invokes the constructor.
 */
package com.vallelix.storage.repository.featuretoggle;

import android.content.Context;

import com.google.gson.Gson;
import com.vallelix.Environment;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class LocalFeatureToggleRepository_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider gsonProvider;

  private final Provider environmentProvider;

  private final Provider schedulerProvider;

  private LocalFeatureToggleRepository_Factory(Provider contextProvider,
      Provider gsonProvider, Provider environmentProvider,
      Provider schedulerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LocalFeatureToggleRepository get() {
    // The four casts follow the constructor's argument order, so the providers passed to create
    // must be in that same order or get fails with a ClassCastException.
    return newInstance((Context) contextProvider.get(), (Gson) gsonProvider.get(), (Environment) environmentProvider.get(), (Scheduler) schedulerProvider.get());
  }

  public static LocalFeatureToggleRepository_Factory create(
      Provider contextProvider, Provider gsonProvider, Provider environmentProvider,
      Provider schedulerProvider) {
    return new LocalFeatureToggleRepository_Factory(contextProvider, gsonProvider, environmentProvider, schedulerProvider);
  }

  public static LocalFeatureToggleRepository newInstance(Context context, Gson gson,
      Environment environment, Scheduler scheduler) {
    return new LocalFeatureToggleRepository(context, gson, environment, scheduler);
  }
}

/*
 * Builds the database handler from five injected dependencies. get() resolves each provider in
 * turn (context, feature toggle repository, update trigger, Gson and Json) and passes them with
 * the module to the static provideIDbHandler. That method calls the module's method and rejects a
 * null result. Nothing is cached here, so every get() asks the five providers and the module
 * again.
 */
package com.vallelix.dagger.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class AppModule_ProvideIDbHandlerFactory implements Provider<IDBHandler> {
  private final AppModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Json> jsonProvider;

  /**
   * The constructor is private, and create takes the same six arguments in the same order. Any new
   * dependency has to be added to both, and to the static method, in matching positions.
   */
  private AppModule_ProvideIDbHandlerFactory(AppModule module,
      Provider<Context> applicationContextProvider,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Gson> gsonProvider,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.gsonProvider = gsonProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public IDBHandler get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order before the module method runs. An exception from one provider stops the later ones
    // from being queried.
    return provideIDbHandler(module, applicationContextProvider.get(), localFeatureToggleRepositoryProvider.get(), dbUpdateTriggerProvider.get(), gsonProvider.get(), jsonProvider.get());
  }

  public static AppModule_ProvideIDbHandlerFactory create(AppModule module,
      Provider<Context> applicationContextProvider,
      Provider<LocalFeatureToggleRepository> localFeatureToggleRepositoryProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider, Provider<Gson> gsonProvider,
      Provider<Json> jsonProvider) {
    return new AppModule_ProvideIDbHandlerFactory(module, applicationContextProvider, localFeatureToggleRepositoryProvider, dbUpdateTriggerProvider, gsonProvider, jsonProvider);
  }

  public static IDBHandler provideIDbHandler(AppModule instance, Context applicationContext,
      LocalFeatureToggleRepository localFeatureToggleRepository, DBUpdateTrigger dbUpdateTrigger,
      Gson gson, Json json) {
    return Preconditions.checkNotNullFromProvides(instance.provideIDbHandler(applicationContext, localFeatureToggleRepository, dbUpdateTrigger, gson, json));
  }
}

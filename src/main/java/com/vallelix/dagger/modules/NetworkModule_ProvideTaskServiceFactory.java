/*
 * Supplies a TaskService by handing a Retrofit, fetched fresh from its provider, to the module's
 * provideTaskService. get() goes through the static provideTaskService, which rejects a null
 * result, so the factory never keeps an instance of its own.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.TaskService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTaskServiceFactory implements Provider<TaskService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTaskServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaskService get() {
    return provideTaskService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTaskServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTaskServiceFactory(module, retrofitProvider);
  }

  public static TaskService provideTaskService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskService(retrofit));
  }
}

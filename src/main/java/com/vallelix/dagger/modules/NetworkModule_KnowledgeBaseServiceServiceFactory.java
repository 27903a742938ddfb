/*
 * Supplies a KnowledgeBaseService that NetworkModule builds from a Retrofit instance. get()
 * resolves Retrofit from its provider and passes it with the module to
 * knowledgeBaseServiceService, which asks the module for the service and rejects null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.KnowledgeBaseService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_KnowledgeBaseServiceServiceFactory implements Provider<KnowledgeBaseService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_KnowledgeBaseServiceServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KnowledgeBaseService get() {
    // Retrofit is fetched on every call, so each get() reaches the module with whatever Retrofit
    // the provider returns at that time.
    return knowledgeBaseServiceService(module, retrofitProvider.get());
  }

  public static NetworkModule_KnowledgeBaseServiceServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_KnowledgeBaseServiceServiceFactory(module, retrofitProvider);
  }

  public static KnowledgeBaseService knowledgeBaseServiceService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.knowledgeBaseServiceService(retrofit));
  }
}

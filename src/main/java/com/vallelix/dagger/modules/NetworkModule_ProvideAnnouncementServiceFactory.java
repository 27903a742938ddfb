/*
 * Hands out AnnouncementsService instances by passing the Retrofit from an injected provider into
 * the module's provideAnnouncementService and checking that the result is not null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.AnnouncementsService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAnnouncementServiceFactory implements Provider<AnnouncementsService> {
  // Module instance whose method does the actual building; this class only wires inputs into it.
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAnnouncementServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnouncementsService get() {
    return provideAnnouncementService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAnnouncementServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAnnouncementServiceFactory(module, retrofitProvider);
  }

  // The static form lets callers that already hold a Retrofit build the service without a factory
  // object; a null result raises NullPointerException.
  public static AnnouncementsService provideAnnouncementService(NetworkModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideAnnouncementService(retrofit));
  }
}

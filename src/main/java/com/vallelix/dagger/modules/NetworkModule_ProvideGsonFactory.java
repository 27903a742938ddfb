/*
 * Assembles a Gson from seven type adapters: error codes, zoned date-times, time windows, local
 * times, two kinds of URI, and instants. Each adapter comes from its own provider, and all seven
 * are resolved when get() runs. They are passed in a fixed order to the module's provideGson,
 * whose result is checked for null. The adapters are only handed over here, and how they are
 * registered on the Gson is up to the module method.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.api.typeadapter.ErrorCodeTypeAdapter;
import com.vallelix.api.typeadapter.InstantTypeAdapter;
import com.vallelix.api.typeadapter.JavaNetURITypeAdapter;
import com.vallelix.api.typeadapter.LocalTimeTypeAdapter;
import com.vallelix.api.typeadapter.TimeWindowTypeAdapter;
import com.vallelix.api.typeadapter.UriTypeAdapter;
import com.vallelix.api.typeadapter.ZonedDateTimeTypeAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideGsonFactory implements Provider<Gson> {
  private final NetworkModule module;

  // One provider per adapter type; none is resolved until get() is called, so creating the factory
  // builds no adapter.
  private final Provider<ErrorCodeTypeAdapter> errorCodeTypeAdapterProvider;

  private final Provider<ZonedDateTimeTypeAdapter> zonedDateTimeTypeAdapterProvider;

  private final Provider<TimeWindowTypeAdapter> timeWindowTypeAdapterProvider;

  private final Provider<LocalTimeTypeAdapter> localTimeTypeAdapterProvider;

  private final Provider<UriTypeAdapter> uriTypeAdapterProvider;

  private final Provider<JavaNetURITypeAdapter> javaNetURITypeAdapterProvider;

  private final Provider<InstantTypeAdapter> instantTypeAdapterProvider;

  private NetworkModule_ProvideGsonFactory(NetworkModule module,
      Provider<ErrorCodeTypeAdapter> errorCodeTypeAdapterProvider,
      Provider<ZonedDateTimeTypeAdapter> zonedDateTimeTypeAdapterProvider,
      Provider<TimeWindowTypeAdapter> timeWindowTypeAdapterProvider,
      Provider<LocalTimeTypeAdapter> localTimeTypeAdapterProvider,
      Provider<UriTypeAdapter> uriTypeAdapterProvider,
      Provider<JavaNetURITypeAdapter> javaNetURITypeAdapterProvider,
      Provider<InstantTypeAdapter> instantTypeAdapterProvider) {
    this.module = module;
    this.errorCodeTypeAdapterProvider = errorCodeTypeAdapterProvider;
    this.zonedDateTimeTypeAdapterProvider = zonedDateTimeTypeAdapterProvider;
    this.timeWindowTypeAdapterProvider = timeWindowTypeAdapterProvider;
    this.localTimeTypeAdapterProvider = localTimeTypeAdapterProvider;
    this.uriTypeAdapterProvider = uriTypeAdapterProvider;
    this.javaNetURITypeAdapterProvider = javaNetURITypeAdapterProvider;
    this.instantTypeAdapterProvider = instantTypeAdapterProvider;
  }

  @Override
  public Gson get() {
    // All seven adapters are fetched in declaration order, error code first and instant last, and
    // passed straight through; a new set is requested from the providers on each call.
    return provideGson(module, errorCodeTypeAdapterProvider.get(), zonedDateTimeTypeAdapterProvider.get(), timeWindowTypeAdapterProvider.get(), localTimeTypeAdapterProvider.get(), uriTypeAdapterProvider.get(), javaNetURITypeAdapterProvider.get(), instantTypeAdapterProvider.get());
  }

  // Entry point for building the factory; it takes the module plus the seven adapter providers in
  // the same order as the fields.
  public static NetworkModule_ProvideGsonFactory create(NetworkModule module,
      Provider<ErrorCodeTypeAdapter> errorCodeTypeAdapterProvider,
      Provider<ZonedDateTimeTypeAdapter> zonedDateTimeTypeAdapterProvider,
      Provider<TimeWindowTypeAdapter> timeWindowTypeAdapterProvider,
      Provider<LocalTimeTypeAdapter> localTimeTypeAdapterProvider,
      Provider<UriTypeAdapter> uriTypeAdapterProvider,
      Provider<JavaNetURITypeAdapter> javaNetURITypeAdapterProvider,
      Provider<InstantTypeAdapter> instantTypeAdapterProvider) {
    return new NetworkModule_ProvideGsonFactory(module, errorCodeTypeAdapterProvider, zonedDateTimeTypeAdapterProvider, timeWindowTypeAdapterProvider, localTimeTypeAdapterProvider, uriTypeAdapterProvider, javaNetURITypeAdapterProvider, instantTypeAdapterProvider);
  }

  // The static form lets a caller that already has the seven adapters build the Gson without
  // creating a factory.
  public static Gson provideGson(NetworkModule module, ErrorCodeTypeAdapter errorCodeTypeAdapter,
      ZonedDateTimeTypeAdapter zonedDateTimeTypeAdapter,
      TimeWindowTypeAdapter timeWindowTypeAdapter, LocalTimeTypeAdapter localTimeTypeAdapter,
      UriTypeAdapter uriTypeAdapter, JavaNetURITypeAdapter javaNetURITypeAdapter,
      InstantTypeAdapter instantTypeAdapter) {
    // Delegates Gson construction to the module and throws NullPointerException if it returns
    // null, so callers never receive a null Gson from this path.
    return Preconditions.checkNotNullFromProvides(module.provideGson(errorCodeTypeAdapter, zonedDateTimeTypeAdapter, timeWindowTypeAdapter, localTimeTypeAdapter, uriTypeAdapter, javaNetURITypeAdapter, instantTypeAdapter));
  }
}

/*
 * Supplies NetworkUtils built from an application Context and a BuildConfigWrapper. get() resolves
 * both through their providers and calls the static provideNetworkUtils, which forwards them to
 * the module and fails on a null result. The factory stores only the module and the two providers
 * and keeps no built instance.
 */
package com.vallelix.dagger.modules;

import android.content.Context;

import com.vallelix.util.BuildConfigWrapper;
import com.vallelix.util.NetworkUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideNetworkUtilsFactory implements Provider<NetworkUtils> {
  private final NetworkModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<BuildConfigWrapper> buildConfigWrapperProvider;

  private NetworkModule_ProvideNetworkUtilsFactory(
      NetworkModule module, Provider<Context> applicationContextProvider,
      Provider<BuildConfigWrapper> buildConfigWrapperProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.buildConfigWrapperProvider = buildConfigWrapperProvider;
  }

  @Override
  public NetworkUtils get() {
    // Java evaluates arguments left to right, so the context provider runs before the build-config
    // provider; if the first throws, the second is never asked.
    return provideNetworkUtils(module, applicationContextProvider.get(), buildConfigWrapperProvider.get());
  }

  public static NetworkModule_ProvideNetworkUtilsFactory create(
      NetworkModule module, Provider<Context> applicationContextProvider,
      Provider<BuildConfigWrapper> buildConfigWrapperProvider) {
    return new NetworkModule_ProvideNetworkUtilsFactory(module, applicationContextProvider, buildConfigWrapperProvider);
  }

  public static NetworkUtils provideNetworkUtils(NetworkModule instance, Context applicationContext,
      BuildConfigWrapper buildConfigWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtils(applicationContext, buildConfigWrapper));
  }
}

/*
 * Supplies the OkHttpClient from five collaborators: a default-header interceptor, an
 * authentication interceptor, a locale interceptor, a response interceptor and a token
 * authenticator. get() resolves each through its own provider and passes them to the static
 * provideOkHttpClient, which delegates to the module and throws on a null client. How the module
 * arranges them inside the client is decided there, not here. The client type produced is what the
 * Retrofit and several service factories in this package take as input.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.interceptor.AuthenticationInterceptor;
import com.vallelix.api.interceptor.DefaultHeaderInterceptor;
import com.vallelix.api.interceptor.LocaleInterceptor;
import com.vallelix.api.interceptor.ResponseInterceptor;
import com.vallelix.api.interceptor.TokenAuthenticator;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<DefaultHeaderInterceptor> headerInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private final Provider<LocaleInterceptor> localeInterceptorProvider;

  private final Provider<ResponseInterceptor> responseInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<DefaultHeaderInterceptor> headerInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<LocaleInterceptor> localeInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.localeInterceptorProvider = localeInterceptorProvider;
    this.responseInterceptorProvider = responseInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so providers run in the order header, authentication,
    // locale, response, authenticator; an exception from one stops the later ones from being
    // resolved.
    return provideOkHttpClient(module, headerInterceptorProvider.get(), authenticationInterceptorProvider.get(), localeInterceptorProvider.get(), responseInterceptorProvider.get(), tokenAuthenticatorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<DefaultHeaderInterceptor> headerInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<LocaleInterceptor> localeInterceptorProvider,
      Provider<ResponseInterceptor> responseInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, headerInterceptorProvider, authenticationInterceptorProvider, localeInterceptorProvider, responseInterceptorProvider, tokenAuthenticatorProvider);
  }

  /**
   * Callers that already hold the five instances can call this directly and skip the providers;
   * the only thing added over the module's own method is the non-null check on its result.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      DefaultHeaderInterceptor headerInterceptor, AuthenticationInterceptor authenticationInterceptor,
      LocaleInterceptor localeInterceptor, ResponseInterceptor responseInterceptor,
      TokenAuthenticator tokenAuthenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(headerInterceptor, authenticationInterceptor, localeInterceptor, responseInterceptor, tokenAuthenticator));
  }
}

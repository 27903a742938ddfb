/*
 * Builds TokenAuthenticator instances for injection. get pulls a SharedStorageUtils, Context,
 * Environment and IDBHandler from their providers and constructs the authenticator through
 * newInstance. It then attaches the auth service as a Lazy through the members injector.
 * Construction must come first, since the setter needs an existing instance.
 */
package com.vallelix.api.interceptor;

import android.content.Context;

import com.vallelix.Environment;
import com.vallelix.storage.IDBHandler;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class TokenAuthenticator_Factory implements Provider<TokenAuthenticator> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * This provider is raw, so the auth service's type is not checked here. get never calls it
   * directly; it only wraps it as a Lazy.
   */
  private final Provider authServiceProvider;

  private TokenAuthenticator_Factory(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<Context> contextProvider, Provider<Environment> environmentProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider authServiceProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public TokenAuthenticator get() {
    TokenAuthenticator instance = newInstance(sharedStorageUtilsProvider.get(), contextProvider.get(), environmentProvider.get(), dbHandlerProvider.get());
    // DoubleCheck.lazy defers resolving the auth service until the authenticator first asks for
    // it. After that it returns the same cached value.
    TokenAuthenticator_MembersInjector.injectSetAuthService(instance, DoubleCheck.lazy(authServiceProvider));
    return instance;
  }

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public static TokenAuthenticator_Factory create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Context> contextProvider,
      Provider<Environment> environmentProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider authServiceProvider) {
    return new TokenAuthenticator_Factory(sharedStorageUtilsProvider, contextProvider, environmentProvider, dbHandlerProvider, authServiceProvider);
  }

  public static TokenAuthenticator newInstance(SharedStorageUtils sharedStorageUtils,
      Context applicationContext, Environment environment, IDBHandler dbHandler) {
    return new TokenAuthenticator(sharedStorageUtils, applicationContext, environment, dbHandler);
  }
}

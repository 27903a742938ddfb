package com.vallelix.api.interceptor;

import android.content.Context;

import com.vallelix.Environment;
import com.vallelix.storage.IDBHandler;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Builds a AuthenticationInterceptor from four constructor dependencies and then injects the auth service
 * through a setter, so every instance gets both kinds of injection.
 */
public final class AuthenticationInterceptor_Factory implements Provider<AuthenticationInterceptor> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider authServiceProvider;

  private AuthenticationInterceptor_Factory(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<Context> contextProvider, Provider<Environment> environmentProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider authServiceProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // Each call to get() creates a new interceptor; this factory does not cache one.
    AuthenticationInterceptor instance = newInstance(sharedStorageUtilsProvider.get(), contextProvider.get(), environmentProvider.get(), dbHandlerProvider.get());
    // The auth service is wrapped in a Lazy and set after construction, so it is only resolved on
    // first use rather than while the interceptor is built.
    AuthenticationInterceptor_MembersInjector.injectSetAuthService(instance, DoubleCheck.lazy(authServiceProvider));
    return instance;
  }

  public static AuthenticationInterceptor_Factory create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Context> contextProvider,
      Provider<Environment> environmentProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider authServiceProvider) {
    return new AuthenticationInterceptor_Factory(sharedStorageUtilsProvider, contextProvider, environmentProvider, dbHandlerProvider, authServiceProvider);
  }

  /**
   * Constructor-only path: the instance returned here has no auth service set until
   * injectSetAuthService runs on it.
   */
  public static AuthenticationInterceptor newInstance(SharedStorageUtils sharedStorageUtils,
      Context applicationContext, Environment environment, IDBHandler dbHandler) {
    return new AuthenticationInterceptor(sharedStorageUtils, applicationContext, environment, dbHandler);
  }
}

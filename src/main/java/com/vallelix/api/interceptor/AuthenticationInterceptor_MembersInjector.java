/*
 * Hands an AuthenticationInterceptor its auth service after construction, as a Lazy, so the
 * service is resolved only when first used; AuthenticationInterceptor_Factory calls the static
 * injectSetAuthService on each instance it builds.
 */
package com.vallelix.api.interceptor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Sets the auth service on an existing AuthenticationInterceptor, for instances not built through the
 * factory.
 */
public final class AuthenticationInterceptor_MembersInjector implements MembersInjector<AuthenticationInterceptor> {
  private final Provider authServiceProvider;

  private AuthenticationInterceptor_MembersInjector(Provider authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(AuthenticationInterceptor instance) {
    // Each call wraps the provider in a new Lazy, so separately injected interceptors never share
    // one resolved auth service instance.
    injectSetAuthService(instance, DoubleCheck.lazy(authServiceProvider));
  }

  public static MembersInjector<AuthenticationInterceptor> create(
      Provider authServiceProvider) {
    return new AuthenticationInterceptor_MembersInjector(authServiceProvider);
  }

  public static void injectSetAuthService(AuthenticationInterceptor instance,
      Lazy authService) {
    instance.setAuthService(authService);
  }
}

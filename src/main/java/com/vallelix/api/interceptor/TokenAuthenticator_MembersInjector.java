/*
 * Attaches the auth service to an existing TokenAuthenticator. injectMembers wraps the stored
 * provider in a Lazy and passes it to setAuthService through the static injectSetAuthService,
 * which the factory also calls after construction.
 */
package com.vallelix.api.interceptor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class TokenAuthenticator_MembersInjector implements MembersInjector<TokenAuthenticator> {
  private final Provider authServiceProvider;

  private TokenAuthenticator_MembersInjector(Provider authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public void injectMembers(TokenAuthenticator instance) {
    injectSetAuthService(instance, DoubleCheck.lazy(authServiceProvider));
  }

  public static MembersInjector<TokenAuthenticator> create(
      Provider authServiceProvider) {
    return new TokenAuthenticator_MembersInjector(authServiceProvider);
  }

  /**
   * Passes the Lazy along unresolved.
   */
  public static void injectSetAuthService(TokenAuthenticator instance,
      Lazy authService) {
    instance.setAuthService(authService);
  }
}

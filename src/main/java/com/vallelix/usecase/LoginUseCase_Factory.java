/*
 * Builds LoginUseCase objects from an AuthRepository provider and a PushRegistrar provider:
 * create() stores both, and each get() reads them, casts them and passes them to newInstance(),
 * which calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.storage.repository.auth.AuthRepository;

import dagger.internal.Provider;

public final class LoginUseCase_Factory implements Provider {
  private final Provider repositoryProvider;

  private final Provider pushRegistrarProvider;

  private LoginUseCase_Factory(Provider repositoryProvider,
      Provider pushRegistrarProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pushRegistrarProvider = pushRegistrarProvider;
  }

  @Override
  public LoginUseCase get() {
    // The repository provider is read before the push registrar provider; a wrong binding fails
    // here with a ClassCastException.
    return newInstance((AuthRepository) repositoryProvider.get(),
        (PushRegistrar) pushRegistrarProvider.get());
  }

  public static LoginUseCase_Factory create(Provider repositoryProvider,
      Provider pushRegistrarProvider) {
    return new LoginUseCase_Factory(repositoryProvider, pushRegistrarProvider);
  }

  public static LoginUseCase newInstance(AuthRepository repository, PushRegistrar pushRegistrar) {
    return new LoginUseCase(repository, pushRegistrar);
  }
}

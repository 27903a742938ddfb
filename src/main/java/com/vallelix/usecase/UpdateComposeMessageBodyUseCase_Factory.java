/*
 * Supplies UpdateComposeMessageBodyUseCase objects built around a ComposeRepository taken from a
 * single provider.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.ComposeRepository;

import dagger.internal.Provider;

public final class UpdateComposeMessageBodyUseCase_Factory implements Provider<UpdateComposeMessageBodyUseCase> {
  private final Provider<ComposeRepository> composeRepositoryProvider;

  private UpdateComposeMessageBodyUseCase_Factory(
      Provider<ComposeRepository> composeRepositoryProvider) {
    this.composeRepositoryProvider = composeRepositoryProvider;
  }

  /**
   * Resolves the repository provider on every call and hands back a new use case built from it.
   */
  @Override
  public UpdateComposeMessageBodyUseCase get() {
    return newInstance(composeRepositoryProvider.get());
  }

  public static UpdateComposeMessageBodyUseCase_Factory create(
      Provider<ComposeRepository> composeRepositoryProvider) {
    return new UpdateComposeMessageBodyUseCase_Factory(composeRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold a repository.
   */
  public static UpdateComposeMessageBodyUseCase newInstance(ComposeRepository composeRepository) {
    return new UpdateComposeMessageBodyUseCase(composeRepository);
  }
}

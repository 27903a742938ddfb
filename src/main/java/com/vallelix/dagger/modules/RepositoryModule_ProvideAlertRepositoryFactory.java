/*
 * Builds an AlertRepository on demand: get() resolves the service and the embed provider, then the
 * static provideAlertRepository calls the module and rejects a null result. No repository is
 * cached here, so each get() reaches the module again.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.VallelixServiceKtx;
import com.vallelix.storage.repository.alert.AlertListEmbedProvider;
import com.vallelix.storage.repository.alert.AlertRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AlertRepository from RepositoryModule using the coroutine-style VallelixServiceKtx and
 * an AlertListEmbedProvider.
 */
public final class RepositoryModule_ProvideAlertRepositoryFactory implements Provider<AlertRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixServiceKtx> serviceProvider;

  /**
   * Named embedProvider but typed as a provider of AlertListEmbedProvider; get() unwraps one
   * level.
   */
  private final Provider<AlertListEmbedProvider> embedProvider;

  private RepositoryModule_ProvideAlertRepositoryFactory(RepositoryModule module,
      Provider<VallelixServiceKtx> serviceProvider,
      Provider<AlertListEmbedProvider> embedProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.embedProvider = embedProvider;
  }

  @Override
  public AlertRepository get() {
    // The service is resolved before the embed provider, following Java's left-to-right argument
    // order.
    return provideAlertRepository(module, serviceProvider.get(), embedProvider.get());
  }

  public static RepositoryModule_ProvideAlertRepositoryFactory create(RepositoryModule module,
      Provider<VallelixServiceKtx> serviceProvider,
      Provider<AlertListEmbedProvider> embedProvider) {
    return new RepositoryModule_ProvideAlertRepositoryFactory(module, serviceProvider, embedProvider);
  }

  public static AlertRepository provideAlertRepository(RepositoryModule instance,
      VallelixServiceKtx service, AlertListEmbedProvider embed) {
    // Lets a caller that already holds both values build the repository without a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertRepository(service, embed));
  }
}

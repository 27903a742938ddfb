/*
 * Supplies GetMessageRecipientsUseCase instances for Dagger from three providers: a
 * VallelixServiceCo as the API, a RecipientsRepository and a CoroutineDispatcher. create stores
 * the providers, get resolves all three on every call, and newInstance passes them to the
 * constructor in that order.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.repository.RecipientsRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetMessageRecipientsUseCase_Factory implements Provider<GetMessageRecipientsUseCase> {
  private final Provider<VallelixServiceCo> apiProvider;

  private final Provider<RecipientsRepository> recipientsRepositoryProvider;

  /**
   * The factory does not choose or check the dispatcher; whichever one is bound for this injection
   * point arrives here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private GetMessageRecipientsUseCase_Factory(Provider<VallelixServiceCo> apiProvider,
      Provider<RecipientsRepository> recipientsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.recipientsRepositoryProvider = recipientsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetMessageRecipientsUseCase get() {
    // Providers are resolved left to right, API first, and a new use case is returned each time.
    return newInstance(apiProvider.get(), recipientsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetMessageRecipientsUseCase_Factory create(
      Provider<VallelixServiceCo> apiProvider,
      Provider<RecipientsRepository> recipientsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetMessageRecipientsUseCase_Factory(apiProvider, recipientsRepositoryProvider, ioDispatcherProvider);
  }

  public static GetMessageRecipientsUseCase newInstance(VallelixServiceCo api,
      RecipientsRepository recipientsRepository, CoroutineDispatcher ioDispatcher) {
    return new GetMessageRecipientsUseCase(api, recipientsRepository, ioDispatcher);
  }
}

/*
 * Supplies LoadEventUseCase instances through a dagger Provider that holds providers for the
 * database handler, the message embed provider and the message service.
 */
package com.vallelix.feature.event.usecase;

import com.vallelix.api.webservice.MessageService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;

import dagger.internal.Provider;

public final class LoadEventUseCase_Factory implements Provider<LoadEventUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<MessageDetailEmbedProvider> messageEmbedProvider;

  private final Provider<MessageService> messageServiceProvider;

  private LoadEventUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<MessageService> messageServiceProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.messageEmbedProvider = messageEmbedProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public LoadEventUseCase get() {
    // Each get asks all three providers for a value in constructor order (database handler, embed
    // provider, message service) and builds a new use case from them. newInstance builds one
    // directly from ready objects without going through the providers.
    return newInstance(dbHandlerProvider.get(), messageEmbedProvider.get(), messageServiceProvider.get());
  }

  public static LoadEventUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<MessageService> messageServiceProvider) {
    return new LoadEventUseCase_Factory(dbHandlerProvider, messageEmbedProvider, messageServiceProvider);
  }

  public static LoadEventUseCase newInstance(IDBHandler dbHandler,
      MessageDetailEmbedProvider messageEmbed, MessageService messageService) {
    return new LoadEventUseCase(dbHandler, messageEmbed, messageService);
  }
}

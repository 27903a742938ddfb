/*
 * Supplies LoadMessageUseCase instances by holding one provider per constructor dependency and
 * asking those providers for values only when an instance is requested. create wraps the five
 * providers in a factory. get pulls a value from each provider and hands them to newInstance, and
 * newInstance calls the use case constructor directly. The providers are stored once and never
 * replaced, so one factory can serve any number of get calls.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;
import com.vallelix.api.webservice.PollService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;

import dagger.internal.Provider;

public final class LoadMessageUseCase_Factory implements Provider<LoadMessageUseCase> {
  /**
   * Kept unresolved. get() is the only place any of these five providers is asked for a value.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<PollService> pollServiceProvider;

  private final Provider<MessageDetailEmbedProvider> messageEmbedProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider;

  /**
   * Private, so create is the only way to obtain a factory. No provider is checked for null here,
   * so a null one surfaces only when get() runs.
   */
  private LoadMessageUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.pollServiceProvider = pollServiceProvider;
    this.messageEmbedProvider = messageEmbedProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
  }

  @Override
  public LoadMessageUseCase get() {
    // Every call asks each provider again, in parameter order: database handler, poll service,
    // embed provider, message service, translation use case. Whether that yields fresh or shared
    // dependencies depends on each binding. An exception from any provider stops construction
    // before the use case exists.
    return newInstance(dbHandlerProvider.get(), pollServiceProvider.get(),
        messageEmbedProvider.get(), messageServiceProvider.get(),
        saveMessageAutoTranslationUseCaseProvider.get());
  }

  public static LoadMessageUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    return new LoadMessageUseCase_Factory(dbHandlerProvider, pollServiceProvider,
        messageEmbedProvider, messageServiceProvider, saveMessageAutoTranslationUseCaseProvider);
  }

  /** Proxies {@link LoadMessageUseCase#LoadMessageUseCase(IDBHandler, PollService,
   * MessageDetailEmbedProvider, MessageService, SaveMessageAutoTranslationUseCase)}. */
  public static LoadMessageUseCase newInstance(IDBHandler dbHandler, PollService pollService,
      MessageDetailEmbedProvider messageEmbed, MessageService messageService,
      SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
    return new LoadMessageUseCase(dbHandler, pollService, messageEmbed, messageService,
        saveMessageAutoTranslationUseCase);
  }
}

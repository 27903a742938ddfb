/*
 * Produces a MessageRepository from four dependencies held behind providers. get() resolves them
 * in argument order and passes them to the static provideMessageRepository, which calls the module
 * and refuses a null result. The factory keeps only the module and the providers, so nothing built
 * by one get() is handed to the next; each request reaches the module again.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies MessageRepository from RepositoryModule, wiring VallelixService, IDBHandler, a
 * MessageDetailEmbedProvider and the use case that saves automatic translations.
 */
public final class RepositoryModule_ProvideMessageRepositoryFactory implements Provider<MessageRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Like the other fields, this is resolved lazily: the embed provider is fetched only when a
   * repository is requested.
   */
  private final Provider<MessageDetailEmbedProvider> embedProvider;

  private final Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider;

  private RepositoryModule_ProvideMessageRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageDetailEmbedProvider> embedProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.embedProvider = embedProvider;
    this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
  }

  @Override
  public MessageRepository get() {
    // Resolution order is service, database handler, embed provider, then the translation use
    // case; an exception from any provider stops the sequence and the module is not called.
    return provideMessageRepository(module, serviceProvider.get(), dbHandlerProvider.get(), embedProvider.get(), saveMessageAutoTranslationUseCaseProvider.get());
  }

  public static RepositoryModule_ProvideMessageRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageDetailEmbedProvider> embedProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    return new RepositoryModule_ProvideMessageRepositoryFactory(module, serviceProvider, dbHandlerProvider, embedProvider, saveMessageAutoTranslationUseCaseProvider);
  }

  public static MessageRepository provideMessageRepository(RepositoryModule instance,
      VallelixService service, IDBHandler dbHandler, MessageDetailEmbedProvider embed,
      SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
    // Direct callers that hold all four values can use this without a factory and get the same
    // null check.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageRepository(service, dbHandler, embed, saveMessageAutoTranslationUseCase));
  }
}

/*
 * Supplies CreateEventUsecase objects, which need seven collaborators: the event and message web
 * services, a compose event repository, the feature toggle repository, a
 * GetMessageContainerIdsUseCase, a message embed provider and the database handler. create stores
 * one provider per collaborator, and get pulls a value from each and routes them through
 * newInstance into the constructor. Because GetMessageContainerIdsUseCase is itself a use case,
 * each get also runs whatever its provider does to produce that object. Each get returns a
 * separate CreateEventUsecase.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.EventService;
import com.vallelix.api.webservice.MessageService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.event.ComposeEventRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;

import dagger.internal.Provider;

public final class CreateEventUsecase_Factory implements Provider {
  private final Provider<EventService> eventServiceProvider;

  private final Provider<ComposeEventRepository> composeEventRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  /**
   * GetMessageContainerIdsUseCase has no import, so it resolves to a type in this same package,
   * com.vallelix.usecase.
   */
  private final Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsUseCaseProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * Holds MessageDetailEmbedProvider values; only the field name drops the Provider suffix.
   */
  private final Provider<MessageDetailEmbedProvider> messageEmbedProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private CreateEventUsecase_Factory(Provider<EventService> eventServiceProvider,
      Provider<ComposeEventRepository> composeEventRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsUseCaseProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.eventServiceProvider = eventServiceProvider;
    this.composeEventRepositoryProvider = composeEventRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.getMessageContainerIdsUseCaseProvider = getMessageContainerIdsUseCaseProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.messageEmbedProvider = messageEmbedProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public CreateEventUsecase get() {
    // Providers run left to right in constructor order: event service, compose repository, feature
    // toggle repository, container-id use case, message service, embed provider, database handler.
    // A provider that throws stops the rest from being asked.
    return newInstance(eventServiceProvider.get(), composeEventRepositoryProvider.get(), featureToggleRepositoryCoProvider.get(), getMessageContainerIdsUseCaseProvider.get(), messageServiceProvider.get(), messageEmbedProvider.get(), dbHandlerProvider.get());
  }

  public static CreateEventUsecase_Factory create(Provider<EventService> eventServiceProvider,
      Provider<ComposeEventRepository> composeEventRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsUseCaseProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new CreateEventUsecase_Factory(eventServiceProvider, composeEventRepositoryProvider, featureToggleRepositoryCoProvider, getMessageContainerIdsUseCaseProvider, messageServiceProvider, messageEmbedProvider, dbHandlerProvider);
  }

  public static CreateEventUsecase newInstance(EventService eventService,
      ComposeEventRepository composeEventRepository,
      FeatureToggleRepositoryCo featureToggleRepositoryCo,
      GetMessageContainerIdsUseCase getMessageContainerIdsUseCase,
      MessageService messageService, MessageDetailEmbedProvider messageEmbedProvider,
      IDBHandler dbHandler) {
    return new CreateEventUsecase(eventService, composeEventRepository, featureToggleRepositoryCo, getMessageContainerIdsUseCase, messageService, messageEmbedProvider, dbHandler);
  }
}

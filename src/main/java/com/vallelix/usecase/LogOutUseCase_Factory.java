/*
 * Builds LogOutUseCase objects from twelve providers, one per dependency, from AuthRepository
 * through StreamDisconnectUserUseCase. create() stores the providers in a factory. Each get() asks
 * every provider for its value, casts it to the expected type and hands all twelve to
 * newInstance(), which calls the LogOutUseCase constructor. newInstance() can also be called
 * directly with ready-made objects, which skips the providers entirely.
 */
package com.vallelix.usecase;

import com.vallelix.controller.push.PushProvider;
import com.vallelix.controller.recipient.RecipientsHelper;
import com.vallelix.feature.stream.chat.usecase.StreamDisconnectUserUseCase;
import com.vallelix.service.NotificationBus;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class LogOutUseCase_Factory implements Provider {
  /**
   * The fields are raw Providers, so the compiler does not check what they supply; a provider
   * bound to the wrong type shows up only as a ClassCastException when get() runs.
   */
  private final Provider authRepositoryProvider;

  private final Provider emitterSocketProvider;

  private final Provider sharedStorageUtilsProvider;

  private final Provider dbHandlerProvider;

  private final Provider notificationBusProvider;

  private final Provider analyticsWrapperProvider;

  private final Provider recipientsHelperProvider;

  /**
   * Named pushProvider rather than pushProviderProvider; it supplies the PushProvider value that
   * get() casts.
   */
  private final Provider pushProvider;

  private final Provider chatRepositoryProvider;

  private final Provider knowledgeBasePagesRepositoryProvider;

  private final Provider knowledgeBaseRepositoryProvider;

  private final Provider streamDisconnectUserUsecaseProvider;

  /**
   * Private, so outside code can get a factory only through create(); this parameter order must
   * match create(), which passes its arguments straight through by position.
   */
  private LogOutUseCase_Factory(
      Provider authRepositoryProvider,
      Provider emitterSocketProvider,
      Provider sharedStorageUtilsProvider,
      Provider dbHandlerProvider,
      Provider notificationBusProvider,
      Provider analyticsWrapperProvider,
      Provider recipientsHelperProvider,
      Provider pushProvider,
      Provider chatRepositoryProvider,
      Provider knowledgeBasePagesRepositoryProvider,
      Provider knowledgeBaseRepositoryProvider,
      Provider streamDisconnectUserUsecaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.emitterSocketProvider = emitterSocketProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.notificationBusProvider = notificationBusProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.recipientsHelperProvider = recipientsHelperProvider;
    this.pushProvider = pushProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.knowledgeBasePagesRepositoryProvider = knowledgeBasePagesRepositoryProvider;
    this.knowledgeBaseRepositoryProvider = knowledgeBaseRepositoryProvider;
    this.streamDisconnectUserUsecaseProvider = streamDisconnectUserUsecaseProvider;
  }

  @Override
  public LogOutUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, auth
    // first and stream disconnect last; if any get() or cast throws, no LogOutUseCase is built and
    // the providers after it are not asked.
    return newInstance(
        (AuthRepository) authRepositoryProvider.get(),
        (EmitterSocket) emitterSocketProvider.get(),
        (SharedStorageUtils) sharedStorageUtilsProvider.get(),
        (IDBHandler) dbHandlerProvider.get(),
        (NotificationBus) notificationBusProvider.get(),
        (AnalyticsWrapper) analyticsWrapperProvider.get(),
        (RecipientsHelper) recipientsHelperProvider.get(),
        (PushProvider) pushProvider.get(),
        (ChatRepository) chatRepositoryProvider.get(),
        (KnowledgeBasePagesRepository) knowledgeBasePagesRepositoryProvider.get(),
        (KnowledgeBaseRepository) knowledgeBaseRepositoryProvider.get(),
        (StreamDisconnectUserUseCase) streamDisconnectUserUsecaseProvider.get());
  }

  /**
   * Static entry point for building the factory; it does no null check or validation and only
   * forwards the twelve providers.
   */
  public static LogOutUseCase_Factory create(
      Provider authRepositoryProvider,
      Provider emitterSocketProvider,
      Provider sharedStorageUtilsProvider,
      Provider dbHandlerProvider,
      Provider notificationBusProvider,
      Provider analyticsWrapperProvider,
      Provider recipientsHelperProvider,
      Provider pushProvider,
      Provider chatRepositoryProvider,
      Provider knowledgeBasePagesRepositoryProvider,
      Provider knowledgeBaseRepositoryProvider,
      Provider streamDisconnectUserUsecaseProvider) {
    return new LogOutUseCase_Factory(
        authRepositoryProvider,
        emitterSocketProvider,
        sharedStorageUtilsProvider,
        dbHandlerProvider,
        notificationBusProvider,
        analyticsWrapperProvider,
        recipientsHelperProvider,
        pushProvider,
        chatRepositoryProvider,
        knowledgeBasePagesRepositoryProvider,
        knowledgeBaseRepositoryProvider,
        streamDisconnectUserUsecaseProvider);
  }

  /**
   * Builds a LogOutUseCase without going through providers, and get() uses it after casting; every
   * call makes a new object, so any sharing of one instance has to be arranged outside this
   * method.
   */
  public static LogOutUseCase newInstance(
      AuthRepository authRepository,
      EmitterSocket emitterSocket,
      SharedStorageUtils sharedStorageUtils,
      IDBHandler dbHandler,
      NotificationBus notificationBus,
      AnalyticsWrapper analyticsWrapper,
      RecipientsHelper recipientsHelper,
      PushProvider pushProvider,
      ChatRepository chatRepository,
      KnowledgeBasePagesRepository knowledgeBasePagesRepository,
      KnowledgeBaseRepository knowledgeBaseRepository,
      StreamDisconnectUserUseCase streamDisconnectUserUseCase) {
    // Arguments are passed by position, so their order here must match the LogOutUseCase
    // constructor's parameter list.
    return new LogOutUseCase(
        authRepository,
        emitterSocket,
        sharedStorageUtils,
        dbHandler,
        notificationBus,
        analyticsWrapper,
        recipientsHelper,
        pushProvider,
        chatRepository,
        knowledgeBasePagesRepository,
        knowledgeBaseRepository,
        streamDisconnectUserUseCase);
  }
}

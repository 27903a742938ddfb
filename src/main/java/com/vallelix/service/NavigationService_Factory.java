/*
 * Builds NavigationService instances from eleven dependencies, including the emitter socket,
 * shared storage, the status, log-out and stream disconnect use cases, an Android Context, the
 * database handler, the custom menu service and a logger. create stores the eleven providers, get
 * pulls one value from each in a fixed order, and newInstance passes them in that order to the
 * NavigationService constructor. The arguments are matched by position, so the fields, create, get
 * and newInstance must stay aligned with the constructor's parameter list.
 */
package com.vallelix.service;

import android.content.Context;

import com.vallelix.controller.recipient.RecipientsHelper;
import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.feature.stream.chat.usecase.StreamDisconnectUserUseCase;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.usecase.LogOutUseCase;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class NavigationService_Factory implements Provider<NavigationService> {
  private final Provider<EmitterSocket> emitterSocketProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<SubmitStatusUseCase> submitStatusUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  private final Provider<RecipientsHelper> recipientsHelperProvider;

  /**
   * Reaches the constructor as its appContext parameter; which Context it supplies depends on the
   * binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LockoutRepository> lockoutRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Resolved each time get runs, so every NavigationService receives whatever CustomMenuService
   * this provider returns, and that service has its own four dependencies.
   */
  private final Provider<CustomMenuService> customMenuServiceProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The field name is spelled differently from the parameter name streamDisconnectUserUseCase;
   * only its position in the argument list matters.
   */
  private final Provider<StreamDisconnectUserUseCase> streamDisconnectUserUsecaseProvider;

  private NavigationService_Factory(
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<RecipientsHelper> recipientsHelperProvider,
      Provider<Context> contextProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<CustomMenuService> customMenuServiceProvider,
      Provider<Logger> loggerProvider,
      Provider<StreamDisconnectUserUseCase> streamDisconnectUserUsecaseProvider) {
    this.emitterSocketProvider = emitterSocketProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.submitStatusUseCaseProvider = submitStatusUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.recipientsHelperProvider = recipientsHelperProvider;
    this.contextProvider = contextProvider;
    this.lockoutRepositoryProvider = lockoutRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.customMenuServiceProvider = customMenuServiceProvider;
    this.loggerProvider = loggerProvider;
    this.streamDisconnectUserUsecaseProvider = streamDisconnectUserUsecaseProvider;
  }

  /**
   * Resolves all eleven providers before the constructor runs, so a provider that throws leaves no
   * partly built service. Each call builds a new NavigationService.
   */
  @Override
  public NavigationService get() {
    return newInstance(
        emitterSocketProvider.get(),
        sharedStorageUtilsProvider.get(),
        submitStatusUseCaseProvider.get(),
        logOutUseCaseProvider.get(),
        recipientsHelperProvider.get(),
        contextProvider.get(),
        lockoutRepositoryProvider.get(),
        dbHandlerProvider.get(),
        customMenuServiceProvider.get(),
        loggerProvider.get(),
        streamDisconnectUserUsecaseProvider.get());
  }

  /**
   * Stores the providers without checking them, so a null provider fails only when get calls it.
   */
  public static NavigationService_Factory create(
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider,
      Provider<RecipientsHelper> recipientsHelperProvider,
      Provider<Context> contextProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<CustomMenuService> customMenuServiceProvider,
      Provider<Logger> loggerProvider,
      Provider<StreamDisconnectUserUseCase> streamDisconnectUserUsecaseProvider) {
    return new NavigationService_Factory(
        emitterSocketProvider,
        sharedStorageUtilsProvider,
        submitStatusUseCaseProvider,
        logOutUseCaseProvider,
        recipientsHelperProvider,
        contextProvider,
        lockoutRepositoryProvider,
        dbHandlerProvider,
        customMenuServiceProvider,
        loggerProvider,
        streamDisconnectUserUsecaseProvider);
  }

  /**
   * Callers that hold every dependency can build the service here without providers. The Context
   * argument is named appContext here, while its provider field is named contextProvider.
   */
  public static NavigationService newInstance(
      EmitterSocket emitterSocket,
      SharedStorageUtils sharedStorageUtils,
      SubmitStatusUseCase submitStatusUseCase,
      LogOutUseCase logOutUseCase,
      RecipientsHelper recipientsHelper,
      Context appContext,
      LockoutRepository lockoutRepository,
      IDBHandler dbHandler,
      CustomMenuService customMenuService,
      Logger log,
      StreamDisconnectUserUseCase streamDisconnectUserUseCase) {
    return new NavigationService(
        emitterSocket,
        sharedStorageUtils,
        submitStatusUseCase,
        logOutUseCase,
        recipientsHelper,
        appContext,
        lockoutRepository,
        dbHandler,
        customMenuService,
        log,
        streamDisconnectUserUseCase);
  }
}

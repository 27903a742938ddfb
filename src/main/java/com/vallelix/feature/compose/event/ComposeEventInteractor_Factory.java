/*
 * Assembles ComposeEventInteractor objects from twelve dependencies. create records one provider
 * per dependency, get pulls a value from each of them and hands those values to newInstance, and
 * newInstance calls the interactor's constructor. Nothing is resolved when the factory is built,
 * only when get runs. The factory keeps no state besides the twelve final provider references, so
 * one factory can serve many get calls.
 */
package com.vallelix.feature.compose.event;

import com.vallelix.feature.header.UploadCoverImageInteractorDelegate;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.event.ComposeEventRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.CreateEventUsecase;
import com.vallelix.usecase.EditEventUsecase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComposeEventInteractor_Factory implements Provider {
  /**
   * Each field holds a provider, not the dependency itself, so the dependency is looked up again
   * on every get call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UploadCoverImageInteractorDelegate> uploadCoverImageInteractorDelegateProvider;

  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  private final Provider<ComposeEventRepository> composeEventRepositoryProvider;

  private final Provider<CreateEventUsecase> createEventUsecaseProvider;

  private final Provider<EditEventUsecase> editEventUsecaseProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only from create; it only stores the providers and calls none of
   * them.
   */
  private ComposeEventInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<UploadCoverImageInteractorDelegate> uploadCoverImageInteractorDelegateProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<ComposeEventRepository> composeEventRepositoryProvider,
      Provider<CreateEventUsecase> createEventUsecaseProvider,
      Provider<EditEventUsecase> editEventUsecaseProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<Logger> loggerProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.uploadCoverImageInteractorDelegateProvider = uploadCoverImageInteractorDelegateProvider;
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
    this.composeEventRepositoryProvider = composeEventRepositoryProvider;
    this.createEventUsecaseProvider = createEventUsecaseProvider;
    this.editEventUsecaseProvider = editEventUsecaseProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ComposeEventInteractor get() {
    // Provider calls run left to right in argument order, user repository first and I/O dispatcher
    // last, so a provider that throws keeps the ones after it from being asked and no interactor
    // is built. Each successful call returns a new interactor, since newInstance always goes
    // through the constructor.
    return newInstance(userRepositoryProvider.get(), uploadCoverImageInteractorDelegateProvider.get(), loadDefaultRecipientUseCaseProvider.get(), loadRecipientUseCaseProvider.get(), composeEventRepositoryProvider.get(), createEventUsecaseProvider.get(), editEventUsecaseProvider.get(), dbHandlerProvider.get(), loggerProvider.get(), sharedStorageUtilsProvider.get(), networkRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point for building the factory. Parameter order matches the private constructor
   * one to one, and since every parameter type differs, a misordered argument fails to compile
   * rather than wiring the wrong dependency.
   */
  public static ComposeEventInteractor_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<UploadCoverImageInteractorDelegate> uploadCoverImageInteractorDelegateProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<ComposeEventRepository> composeEventRepositoryProvider,
      Provider<CreateEventUsecase> createEventUsecaseProvider,
      Provider<EditEventUsecase> editEventUsecaseProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<Logger> loggerProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ComposeEventInteractor_Factory(userRepositoryProvider, uploadCoverImageInteractorDelegateProvider, loadDefaultRecipientUseCaseProvider, loadRecipientUseCaseProvider, composeEventRepositoryProvider, createEventUsecaseProvider, editEventUsecaseProvider, dbHandlerProvider, loggerProvider, sharedStorageUtilsProvider, networkRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller build the interactor from ready values without any providers, for example in a
   * test. get funnels through it as well, so a change to the interactor's constructor needs
   * matching changes here, in get and in create.
   */
  public static ComposeEventInteractor newInstance(UserRepository userRepository,
      UploadCoverImageInteractorDelegate uploadCoverImageInteractorDelegate,
      LoadDefaultRecipientUseCase loadDefaultRecipientUseCase,
      LoadRecipientUseCase loadRecipientUseCase,
      ComposeEventRepository composeEventRepository, CreateEventUsecase createEventUsecase,
      EditEventUsecase editEventUsecase, IDBHandler dbHandler, Logger logger,
      SharedStorageUtils sharedStorageUtils, NetworkRepositoryCo networkRepository,
      CoroutineDispatcher ioDispatcher) {
    // Arguments go in the order the constructor declares them; the factory adds no checks, so null
    // values reach the constructor unchanged.
    return new ComposeEventInteractor(userRepository, uploadCoverImageInteractorDelegate, loadDefaultRecipientUseCase, loadRecipientUseCase, composeEventRepository, createEventUsecase, editEventUsecase, dbHandler, logger, sharedStorageUtils, networkRepository, ioDispatcher);
  }
}

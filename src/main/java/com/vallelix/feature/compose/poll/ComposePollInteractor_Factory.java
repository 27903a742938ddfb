/*
 * Produces ComposePollInteractor instances from eleven dependency providers. They cover recipient
 * loading, poll storage and answers, poll create and edit use cases, network and user
 * repositories, shared storage and a coroutine dispatcher. create captures the providers without
 * calling them. get calls each one once in constructor order and passes the results to
 * newInstance, which invokes the interactor constructor.
 */
package com.vallelix.feature.compose.poll;

import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;
import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.usecase.CreatePollUseCase;
import com.vallelix.usecase.EditPollUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComposePollInteractor_Factory implements Provider<ComposePollInteractor> {
  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  /**
   * Always the third argument in every parameter list and in the interactor constructor call. Its
   * name differs from its type, AnswersRepository, so tracing where it is bound means searching by
   * type.
   */
  private final Provider<AnswersRepository> pollAnswersRepositoryProvider;

  private final Provider<ComposePollRepository> composePollRepositoryProvider;

  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<CreatePollUseCase> createPollUseCaseProvider;

  private final Provider<EditPollUseCase> editPollUseCaseProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Named dispatcherProvider here, while the news factory uses ioDispatcherProvider for the same
   * type. Both are plain CoroutineDispatcher providers, and the dispatcher chosen depends on the
   * binding that feeds this one.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only stores references. No provider is read until get runs, so a provider that fails on get
   * throws only when an interactor is requested.
   */
  private ComposePollInteractor_Factory(
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider,
      Provider<ComposePollRepository> composePollRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<CreatePollUseCase> createPollUseCaseProvider,
      Provider<EditPollUseCase> editPollUseCaseProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.pollAnswersRepositoryProvider = pollAnswersRepositoryProvider;
    this.composePollRepositoryProvider = composePollRepositoryProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.createPollUseCaseProvider = createPollUseCaseProvider;
    this.editPollUseCaseProvider = editPollUseCaseProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ComposePollInteractor get() {
    // Eleven provider reads per call, evaluated left to right, then one new interactor. Two calls
    // to get yield two distinct ComposePollInteractor objects.
    return newInstance(loadRecipientUseCaseProvider.get(), loadDefaultRecipientUseCaseProvider.get(), pollAnswersRepositoryProvider.get(), composePollRepositoryProvider.get(), pollRepositoryProvider.get(), createPollUseCaseProvider.get(), editPollUseCaseProvider.get(), networkRepositoryCoProvider.get(), sharedStorageUtilsProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * The only way from outside this class to obtain the factory. Every parameter has a different
   * provider type, so swapping two arguments does not compile.
   */
  public static ComposePollInteractor_Factory create(
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider,
      Provider<ComposePollRepository> composePollRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<CreatePollUseCase> createPollUseCaseProvider,
      Provider<EditPollUseCase> editPollUseCaseProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ComposePollInteractor_Factory(loadRecipientUseCaseProvider, loadDefaultRecipientUseCaseProvider, pollAnswersRepositoryProvider, composePollRepositoryProvider, pollRepositoryProvider, createPollUseCaseProvider, editPollUseCaseProvider, networkRepositoryCoProvider, sharedStorageUtilsProvider, userRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the interactor from ready objects; get uses it and other code may call it directly. Its
   * parameters mirror the ComposePollInteractor constructor, so a change there must be copied
   * here, in get, in create, in the fields and in the private constructor.
   */
  public static ComposePollInteractor newInstance(
      LoadRecipientUseCase loadRecipientUseCase,
      LoadDefaultRecipientUseCase loadDefaultRecipientUseCase,
      AnswersRepository pollAnswersRepository, ComposePollRepository composePollRepository,
      PollRepository pollRepository, CreatePollUseCase createPollUseCase,
      EditPollUseCase editPollUseCase, NetworkRepositoryCo networkRepositoryCo,
      SharedStorageUtils sharedStorageUtils, UserRepository userRepository,
      CoroutineDispatcher dispatcher) {
    return new ComposePollInteractor(loadRecipientUseCase, loadDefaultRecipientUseCase, pollAnswersRepository, composePollRepository, pollRepository, createPollUseCase, editPollUseCase, networkRepositoryCo, sharedStorageUtils, userRepository, dispatcher);
  }
}

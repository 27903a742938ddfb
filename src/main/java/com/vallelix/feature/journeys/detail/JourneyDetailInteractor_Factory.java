/*
 * Builds JourneyDetailInteractor objects from seven providers: the journeys repository, a network
 * repository, three translation use cases, the journey translation repository and a
 * CoroutineDispatcher. create stores the providers without calling them. Each get() reads all
 * seven and passes them through newInstance to the constructor. Every value is matched by
 * position, so the order in create, the private constructor, newInstance and the constructor call
 * must stay identical whenever a dependency is added or removed.
 */
package com.vallelix.feature.journeys.detail;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.translation.journey.GetJourneyTranslationUseCase;
import com.vallelix.usecase.translation.journey.InitializeJourneyTranslationStateUseCase;
import com.vallelix.usecase.translation.journey.ResolveJourneyDetailTranslationUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JourneyDetailInteractor_Factory implements Provider<JourneyDetailInteractor> {
  /**
   * JourneysRepository is imported from com.vallelix.feature.journeys, the package whose
   * JourneysRepository_Factory builds that type from its own six dependencies.
   */
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  /**
   * The translation use cases and JourneyTranslationRepository each have their own provider, so
   * each get() reads every one of them independently; this factory never derives one from another.
   */
  private final Provider<ResolveJourneyDetailTranslationUseCase> resolveJourneyDetailTranslationUseCaseProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  private final Provider<GetJourneyTranslationUseCase> getJourneyTranslationUseCaseProvider;

  private final Provider<InitializeJourneyTranslationStateUseCase> initializeJourneyTranslationStateUseCaseProvider;

  /**
   * Same CoroutineDispatcher type that JourneysRepository_Factory takes; which dispatcher each
   * class receives is decided by the graph's binding, not by this factory.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private JourneyDetailInteractor_Factory(Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<ResolveJourneyDetailTranslationUseCase> resolveJourneyDetailTranslationUseCaseProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<GetJourneyTranslationUseCase> getJourneyTranslationUseCaseProvider,
      Provider<InitializeJourneyTranslationStateUseCase> initializeJourneyTranslationStateUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.resolveJourneyDetailTranslationUseCaseProvider = resolveJourneyDetailTranslationUseCaseProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
    this.getJourneyTranslationUseCaseProvider = getJourneyTranslationUseCaseProvider;
    this.initializeJourneyTranslationStateUseCaseProvider = initializeJourneyTranslationStateUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public JourneyDetailInteractor get() {
    // Providers are called left to right, from the journeys repository to the dispatcher. An
    // exception from any one aborts the call, and the providers before it have already been
    // invoked.
    return newInstance(journeysRepositoryProvider.get(), networkRepositoryProvider.get(), resolveJourneyDetailTranslationUseCaseProvider.get(), journeyTranslationRepositoryProvider.get(), getJourneyTranslationUseCaseProvider.get(), initializeJourneyTranslationStateUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only public way to obtain the factory; all seven providers are required and are stored exactly
   * as given, without reading them.
   */
  public static JourneyDetailInteractor_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<ResolveJourneyDetailTranslationUseCase> resolveJourneyDetailTranslationUseCaseProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<GetJourneyTranslationUseCase> getJourneyTranslationUseCaseProvider,
      Provider<InitializeJourneyTranslationStateUseCase> initializeJourneyTranslationStateUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new JourneyDetailInteractor_Factory(journeysRepositoryProvider, networkRepositoryProvider, resolveJourneyDetailTranslationUseCaseProvider, journeyTranslationRepositoryProvider, getJourneyTranslationUseCaseProvider, initializeJourneyTranslationStateUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path for a caller that already holds all seven dependencies; get() goes
   * through it as well, so both paths build the interactor identically.
   */
  public static JourneyDetailInteractor newInstance(JourneysRepository journeysRepository,
      NetworkRepositoryCo networkRepository,
      ResolveJourneyDetailTranslationUseCase resolveJourneyDetailTranslationUseCase,
      JourneyTranslationRepository journeyTranslationRepository,
      GetJourneyTranslationUseCase getJourneyTranslationUseCase,
      InitializeJourneyTranslationStateUseCase initializeJourneyTranslationStateUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new JourneyDetailInteractor(journeysRepository, networkRepository, resolveJourneyDetailTranslationUseCase, journeyTranslationRepository, getJourneyTranslationUseCase, initializeJourneyTranslationStateUseCase, ioDispatcher);
  }
}

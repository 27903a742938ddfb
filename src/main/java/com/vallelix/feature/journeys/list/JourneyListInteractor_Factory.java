/*
 * Builds JourneyListInteractor objects for Dagger from eight dependency providers. On each get it
 * pulls one value from every provider and passes them to the interactor's constructor through
 * newInstance. Callers obtain the factory through create, which takes the providers in a fixed
 * positional order. Nothing is resolved until get is called, and the providers are the only state
 * held.
 */
package com.vallelix.feature.journeys.list;

import com.vallelix.feature.journeys.FetchAndStoreJourneysUseCase;
import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.translation.journey.GetJourneyTranslationUseCase;
import com.vallelix.usecase.translation.journey.InitializeJourneyTranslationStateUseCase;
import com.vallelix.usecase.translation.journey.ResolveJourneysTranslationUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The providers are raw, so the compiler cannot check what each one yields. A provider wired to
 * the wrong dependency shows up only as a ClassCastException inside get, not at create.
 */
public final class JourneyListInteractor_Factory implements Provider {
  /**
   * Each provider field is fixed at construction and read only in get. Field order mirrors the
   * interactor's constructor parameters.
   */
  private final Provider fetchAndStoreJourneysUseCaseProvider;

  private final Provider journeysRepositoryProvider;

  private final Provider networkRepositoryProvider;

  private final Provider resolveJourneysTranslationUseCaseProvider;

  private final Provider journeyTranslationRepositoryProvider;

  private final Provider getJourneyTranslationUseCaseProvider;

  private final Provider initializeJourneyTranslationStateUseCaseProvider;

  private final Provider ioDispatcherProvider;

  /**
   * Private, so create is the way to build the factory from outside the class.
   */
  private JourneyListInteractor_Factory(
      Provider fetchAndStoreJourneysUseCaseProvider,
      Provider journeysRepositoryProvider,
      Provider networkRepositoryProvider,
      Provider resolveJourneysTranslationUseCaseProvider,
      Provider journeyTranslationRepositoryProvider,
      Provider getJourneyTranslationUseCaseProvider,
      Provider initializeJourneyTranslationStateUseCaseProvider,
      Provider ioDispatcherProvider) {
    this.fetchAndStoreJourneysUseCaseProvider = fetchAndStoreJourneysUseCaseProvider;
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.resolveJourneysTranslationUseCaseProvider = resolveJourneysTranslationUseCaseProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
    this.getJourneyTranslationUseCaseProvider = getJourneyTranslationUseCaseProvider;
    this.initializeJourneyTranslationStateUseCaseProvider = initializeJourneyTranslationStateUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public JourneyListInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in the order listed, from
    // the fetch-and-store use case to the IO dispatcher. If one provider throws, the later ones
    // are never called and no interactor is built.
    return newInstance((FetchAndStoreJourneysUseCase) fetchAndStoreJourneysUseCaseProvider.get(), (JourneysRepository) journeysRepositoryProvider.get(), (NetworkRepositoryCo) networkRepositoryProvider.get(), (ResolveJourneysTranslationUseCase) resolveJourneysTranslationUseCaseProvider.get(), (JourneyTranslationRepository) journeyTranslationRepositoryProvider.get(), (GetJourneyTranslationUseCase) getJourneyTranslationUseCaseProvider.get(), (InitializeJourneyTranslationStateUseCase) initializeJourneyTranslationStateUseCaseProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  /**
   * Arguments are positional and all typed as Provider, so swapping two of them still compiles.
   * For example, passing the network provider in the journeys-repository slot fails only later,
   * when get casts its value to JourneysRepository.
   */
  public static JourneyListInteractor_Factory create(
      Provider fetchAndStoreJourneysUseCaseProvider,
      Provider journeysRepositoryProvider,
      Provider networkRepositoryProvider,
      Provider resolveJourneysTranslationUseCaseProvider,
      Provider journeyTranslationRepositoryProvider,
      Provider getJourneyTranslationUseCaseProvider,
      Provider initializeJourneyTranslationStateUseCaseProvider,
      Provider ioDispatcherProvider) {
    return new JourneyListInteractor_Factory(fetchAndStoreJourneysUseCaseProvider, journeysRepositoryProvider, networkRepositoryProvider, resolveJourneysTranslationUseCaseProvider, journeyTranslationRepositoryProvider, getJourneyTranslationUseCaseProvider, initializeJourneyTranslationStateUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the interactor from dependencies that are already resolved, without touching the
   * providers. get reduces to this call after unwrapping them.
   */
  public static JourneyListInteractor newInstance(
      FetchAndStoreJourneysUseCase fetchAndStoreJourneysUseCase, JourneysRepository journeysRepository,
      NetworkRepositoryCo networkRepository,
      ResolveJourneysTranslationUseCase resolveJourneysTranslationUseCase,
      JourneyTranslationRepository journeyTranslationRepository,
      GetJourneyTranslationUseCase getJourneyTranslationUseCase,
      InitializeJourneyTranslationStateUseCase initializeJourneyTranslationStateUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new JourneyListInteractor(fetchAndStoreJourneysUseCase, journeysRepository, networkRepository, resolveJourneysTranslationUseCase, journeyTranslationRepository, getJourneyTranslationUseCase, initializeJourneyTranslationStateUseCase, ioDispatcher);
  }
}

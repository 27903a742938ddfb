/*
 * Builds QuizInteractor objects for Dagger from seven providers: a journeys repository, a network
 * repository, three translation use cases, a journey translation repository and a coroutine
 * dispatcher. create stores the providers, get resolves each one, and newInstance passes the
 * results to the QuizInteractor constructor. The factory keeps no built interactor, so any sharing
 * or caching of instances comes from the providers themselves.
 */
package com.vallelix.feature.journeys.quiz;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.translation.journey.GetJourneyTranslationUseCase;
import com.vallelix.usecase.translation.journey.InitializeJourneyTranslationStateUseCase;
import com.vallelix.usecase.translation.journey.ResolveQuestionTranslationUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuizInteractor_Factory implements Provider<QuizInteractor> {
  // Each provider field is set once in the constructor and is not read until get runs.
  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<ResolveQuestionTranslationUseCase> resolveQuestionTranslationUseCaseProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  private final Provider<GetJourneyTranslationUseCase> getJourneyTranslationUseCaseProvider;

  private final Provider<InitializeJourneyTranslationStateUseCase> initializeJourneyTranslationStateUseCaseProvider;

  // The resolved dispatcher is passed to the interactor as ioDispatcher; which dispatcher arrives
  // depends on the binding behind this provider.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Private, so instances come only from create, which passes the providers in this same order.
  private QuizInteractor_Factory(Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<ResolveQuestionTranslationUseCase> resolveQuestionTranslationUseCaseProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<GetJourneyTranslationUseCase> getJourneyTranslationUseCaseProvider,
      Provider<InitializeJourneyTranslationStateUseCase> initializeJourneyTranslationStateUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.resolveQuestionTranslationUseCaseProvider = resolveQuestionTranslationUseCaseProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
    this.getJourneyTranslationUseCaseProvider = getJourneyTranslationUseCaseProvider;
    this.initializeJourneyTranslationStateUseCaseProvider = initializeJourneyTranslationStateUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public QuizInteractor get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from journeys repository to dispatcher; if any of them throws, the call ends before the
    // interactor is built and the later providers are never asked.
    return newInstance(journeysRepositoryProvider.get(), networkRepositoryProvider.get(), resolveQuestionTranslationUseCaseProvider.get(), journeyTranslationRepositoryProvider.get(), getJourneyTranslationUseCaseProvider.get(), initializeJourneyTranslationStateUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  // Only wraps the providers; nothing is resolved until get is called.
  public static QuizInteractor_Factory create(
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<ResolveQuestionTranslationUseCase> resolveQuestionTranslationUseCaseProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<GetJourneyTranslationUseCase> getJourneyTranslationUseCaseProvider,
      Provider<InitializeJourneyTranslationStateUseCase> initializeJourneyTranslationStateUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new QuizInteractor_Factory(journeysRepositoryProvider, networkRepositoryProvider, resolveQuestionTranslationUseCaseProvider, journeyTranslationRepositoryProvider, getJourneyTranslationUseCaseProvider, initializeJourneyTranslationStateUseCaseProvider, ioDispatcherProvider);
  }

  // Lets callers build an interactor from ready values without providers; get also goes through
  // here, so both routes reach the same constructor call.
  public static QuizInteractor newInstance(JourneysRepository journeysRepository,
      NetworkRepositoryCo networkRepository,
      ResolveQuestionTranslationUseCase resolveQuestionTranslationUseCase,
      JourneyTranslationRepository journeyTranslationRepository,
      GetJourneyTranslationUseCase getJourneyTranslationUseCase,
      InitializeJourneyTranslationStateUseCase initializeJourneyTranslationStateUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new QuizInteractor(journeysRepository, networkRepository, resolveQuestionTranslationUseCase, journeyTranslationRepository, getJourneyTranslationUseCase, initializeJourneyTranslationStateUseCase, ioDispatcher);
  }
}

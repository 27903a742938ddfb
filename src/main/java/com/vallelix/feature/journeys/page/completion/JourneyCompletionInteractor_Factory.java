/*
 * Creates JourneyCompletionInteractor objects from two providers: the journeys repository and a
 * use case that resolves completion translations. get resolves both, casts each result and passes
 * them to newInstance in constructor order. create wires the providers in that same order.
 */
package com.vallelix.feature.journeys.page.completion;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.usecase.translation.journey.ResolveJourneyCompletionTranslationUseCase;

import dagger.internal.Provider;

public final class JourneyCompletionInteractor_Factory implements Provider {
  private final Provider journeysRepositoryProvider;

  private final Provider resolveJourneyCompletionTranslationUseCaseProvider;

  private JourneyCompletionInteractor_Factory(Provider journeysRepositoryProvider,
      Provider resolveJourneyCompletionTranslationUseCaseProvider) {
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.resolveJourneyCompletionTranslationUseCaseProvider = resolveJourneyCompletionTranslationUseCaseProvider;
  }

  @Override
  public JourneyCompletionInteractor get() {
    // The repository provider is read before the translation provider, since Java evaluates
    // arguments left to right. If the first provider throws, the second is never called.
    return newInstance((JourneysRepository) journeysRepositoryProvider.get(), (ResolveJourneyCompletionTranslationUseCase) resolveJourneyCompletionTranslationUseCaseProvider.get());
  }

  /**
   * Both parameters are raw Provider, so reversing them still compiles. The error then appears
   * only when get runs, as a ClassCastException on the first cast.
   */
  public static JourneyCompletionInteractor_Factory create(
      Provider journeysRepositoryProvider,
      Provider resolveJourneyCompletionTranslationUseCaseProvider) {
    return new JourneyCompletionInteractor_Factory(journeysRepositoryProvider, resolveJourneyCompletionTranslationUseCaseProvider);
  }

  public static JourneyCompletionInteractor newInstance(JourneysRepository journeysRepository,
      ResolveJourneyCompletionTranslationUseCase resolveJourneyCompletionTranslationUseCase) {
    return new JourneyCompletionInteractor(journeysRepository, resolveJourneyCompletionTranslationUseCase);
  }
}

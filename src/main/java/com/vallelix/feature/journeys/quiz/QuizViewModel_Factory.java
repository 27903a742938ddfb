/*
 * Produces QuizViewModel instances for Dagger by resolving a QuestionMappers provider and a
 * QuizInteractor provider on each get call and passing both values to the view model's constructor
 * through newInstance.
 */
package com.vallelix.feature.journeys.quiz;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuizViewModel_Factory implements Provider<QuizViewModel> {
  // Supplies the QuestionMappers value that newInstance receives as quizMappers.
  private final Provider<QuestionMappers> quizMappersProvider;

  private final Provider<QuizInteractor> interactorProvider;

  private QuizViewModel_Factory(Provider<QuestionMappers> quizMappersProvider,
      Provider<QuizInteractor> interactorProvider) {
    this.quizMappersProvider = quizMappersProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public QuizViewModel get() {
    // The mappers are resolved before the interactor, following Java's left-to-right argument
    // order.
    return newInstance(quizMappersProvider.get(), interactorProvider.get());
  }

  public static QuizViewModel_Factory create(Provider<QuestionMappers> quizMappersProvider,
      Provider<QuizInteractor> interactorProvider) {
    return new QuizViewModel_Factory(quizMappersProvider, interactorProvider);
  }

  public static QuizViewModel newInstance(QuestionMappers quizMappers, QuizInteractor interactor) {
    return new QuizViewModel(quizMappers, interactor);
  }
}

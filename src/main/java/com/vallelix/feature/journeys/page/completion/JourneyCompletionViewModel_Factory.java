/*
 * Supplies JourneyCompletionViewModel instances: get takes a JourneyCompletionInteractor from the
 * interactor provider, casts it and passes it to newInstance, which invokes the view model
 * constructor; the private constructor leaves create as the way to build the factory from outside.
 */
package com.vallelix.feature.journeys.page.completion;

import dagger.internal.Provider;

public final class JourneyCompletionViewModel_Factory implements Provider {
  private final Provider interactorProvider;

  private JourneyCompletionViewModel_Factory(Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public JourneyCompletionViewModel get() {
    return newInstance((JourneyCompletionInteractor) interactorProvider.get());
  }

  public static JourneyCompletionViewModel_Factory create(Provider interactorProvider) {
    return new JourneyCompletionViewModel_Factory(interactorProvider);
  }

  public static JourneyCompletionViewModel newInstance(JourneyCompletionInteractor interactor) {
    return new JourneyCompletionViewModel(interactor);
  }
}

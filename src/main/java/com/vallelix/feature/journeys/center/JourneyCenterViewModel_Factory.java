/*
 * Supplies JourneyCenterViewModel instances from one JourneyCenterInteractor provider, read on
 * each get() and passed through newInstance to the constructor.
 */
package com.vallelix.feature.journeys.center;

import dagger.internal.Provider;

public final class JourneyCenterViewModel_Factory implements Provider<JourneyCenterViewModel> {
  private final Provider<JourneyCenterInteractor> interactorProvider;

  private JourneyCenterViewModel_Factory(Provider<JourneyCenterInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public JourneyCenterViewModel get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * Static entry point because the constructor is private; the provider is stored unread until
   * get().
   */
  public static JourneyCenterViewModel_Factory create(
      Provider<JourneyCenterInteractor> interactorProvider) {
    return new JourneyCenterViewModel_Factory(interactorProvider);
  }

  public static JourneyCenterViewModel newInstance(JourneyCenterInteractor interactor) {
    return new JourneyCenterViewModel(interactor);
  }
}

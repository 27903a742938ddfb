/*
 * Creates KnowledgebaseSharedViewModel objects. Each get resolves an interactor provider and a
 * logger provider and passes both values to the view model's constructor through newInstance.
 * create is the only way in, and every get returns a new view model.
 */
package com.vallelix.feature.knowledgebase.common;

import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class KnowledgebaseSharedViewModel_Factory implements Provider<KnowledgebaseSharedViewModel> {
  private final Provider<KnowledgebaseSharedInteractor> interactorProvider;

  private final Provider<Logger> loggerProvider;

  private KnowledgebaseSharedViewModel_Factory(
      Provider<KnowledgebaseSharedInteractor> interactorProvider,
      Provider<Logger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public KnowledgebaseSharedViewModel get() {
    // The interactor is resolved before the logger, so if the interactor provider throws, the
    // logger provider is never called.
    return newInstance(interactorProvider.get(), loggerProvider.get());
  }

  public static KnowledgebaseSharedViewModel_Factory create(
      Provider<KnowledgebaseSharedInteractor> interactorProvider,
      Provider<Logger> loggerProvider) {
    return new KnowledgebaseSharedViewModel_Factory(interactorProvider, loggerProvider);
  }

  public static KnowledgebaseSharedViewModel newInstance(
      KnowledgebaseSharedInteractor interactor, Logger logger) {
    return new KnowledgebaseSharedViewModel(interactor, logger);
  }
}

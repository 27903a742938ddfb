/*
 * Produces ConversationThreadViewModel instances from an interactor provider and a
 * ConversationUiMapper provider. get resolves both and forwards them to newInstance, which calls
 * the view model constructor.
 */
package com.vallelix.feature.conversations.thread;

import com.vallelix.feature.conversations.ConversationUiMapper;

import dagger.internal.Provider;

public final class ConversationThreadViewModel_Factory implements Provider<ConversationThreadViewModel> {
  private final Provider<ConversationThreadInteractor> interactorProvider;

  private final Provider<ConversationUiMapper> conversationUiMapperProvider;

  /**
   * Private, so create is the only way to build one; both providers are stored without checks.
   */
  private ConversationThreadViewModel_Factory(
      Provider<ConversationThreadInteractor> interactorProvider,
      Provider<ConversationUiMapper> conversationUiMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.conversationUiMapperProvider = conversationUiMapperProvider;
  }

  @Override
  public ConversationThreadViewModel get() {
    // The interactor provider is asked before the mapper provider, and every call returns a new
    // view model because newInstance always uses new.
    return newInstance(interactorProvider.get(), conversationUiMapperProvider.get());
  }

  public static ConversationThreadViewModel_Factory create(
      Provider<ConversationThreadInteractor> interactorProvider,
      Provider<ConversationUiMapper> conversationUiMapperProvider) {
    return new ConversationThreadViewModel_Factory(interactorProvider, conversationUiMapperProvider);
  }

  public static ConversationThreadViewModel newInstance(ConversationThreadInteractor interactor,
      ConversationUiMapper conversationUiMapper) {
    return new ConversationThreadViewModel(interactor, conversationUiMapper);
  }
}

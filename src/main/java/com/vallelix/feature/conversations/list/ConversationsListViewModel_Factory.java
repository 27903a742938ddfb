/*
 * Creates ConversationsListViewModel instances from three providers: the list interactor, the
 * ConversationUiMapper and CommonMappers. create stores the providers, get resolves all three on
 * each call, and newInstance passes them to the view model constructor.
 */
package com.vallelix.feature.conversations.list;

import com.vallelix.feature.conversations.ConversationUiMapper;
import com.vallelix.ui.models.mappers.CommonMappers;

import dagger.internal.Provider;

public final class ConversationsListViewModel_Factory implements Provider<ConversationsListViewModel> {
  private final Provider<ConversationsListInteractor> interactorProvider;

  private final Provider<ConversationUiMapper> conversationUiMapperProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  /**
   * Private, so only create builds the factory; the providers are kept as given without null
   * checks.
   */
  private ConversationsListViewModel_Factory(Provider<ConversationsListInteractor> interactorProvider,
      Provider<ConversationUiMapper> conversationUiMapperProvider,
      Provider<CommonMappers> commonMappersProvider) {
    this.interactorProvider = interactorProvider;
    this.conversationUiMapperProvider = conversationUiMapperProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public ConversationsListViewModel get() {
    // Each call resolves the interactor provider first, then the two mapper providers, and returns
    // a new view model; nothing is cached here.
    return newInstance(interactorProvider.get(), conversationUiMapperProvider.get(), commonMappersProvider.get());
  }

  public static ConversationsListViewModel_Factory create(
      Provider<ConversationsListInteractor> interactorProvider,
      Provider<ConversationUiMapper> conversationUiMapperProvider,
      Provider<CommonMappers> commonMappersProvider) {
    return new ConversationsListViewModel_Factory(interactorProvider, conversationUiMapperProvider, commonMappersProvider);
  }

  public static ConversationsListViewModel newInstance(ConversationsListInteractor interactor,
      ConversationUiMapper conversationUiMapper, CommonMappers commonMappers) {
    return new ConversationsListViewModel(interactor, conversationUiMapper, commonMappers);
  }
}

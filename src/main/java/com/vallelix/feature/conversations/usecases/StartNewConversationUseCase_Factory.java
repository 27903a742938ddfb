/*
 * Builds StartNewConversationUseCase objects for Dagger from four providers. create wraps the
 * providers in a factory. Each get call pulls one value from every provider, casts it to the
 * matching constructor parameter type and hands the four values to newInstance, which calls the
 * constructor. newInstance can also be called directly with ready values.
 */
package com.vallelix.feature.conversations.usecases;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.GetUserUseCaseCo;

import dagger.internal.Provider;

public final class StartNewConversationUseCase_Factory implements Provider {
  /**
   * Raw Provider fields carry no element type, so the right type is only checked by the casts in
   * get.
   */
  private final Provider chatServiceProvider;

  private final Provider chatRepositoryProvider;

  private final Provider userRepositoryProvider;

  private final Provider getUserUseCaseCoProvider;

  private StartNewConversationUseCase_Factory(Provider chatServiceProvider,
      Provider chatRepositoryProvider, Provider userRepositoryProvider,
      Provider getUserUseCaseCoProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getUserUseCaseCoProvider = getUserUseCaseCoProvider;
  }

  @Override
  public StartNewConversationUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. A
    // provider that throws stops the rest and no use case is made, and a value of the wrong type
    // fails here with ClassCastException.
    return newInstance((ChatService) chatServiceProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get(), (GetUserUseCaseCo) getUserUseCaseCoProvider.get());
  }

  public static StartNewConversationUseCase_Factory create(Provider chatServiceProvider,
      Provider chatRepositoryProvider, Provider userRepositoryProvider,
      Provider getUserUseCaseCoProvider) {
    return new StartNewConversationUseCase_Factory(chatServiceProvider, chatRepositoryProvider, userRepositoryProvider, getUserUseCaseCoProvider);
  }

  public static StartNewConversationUseCase newInstance(ChatService chatService,
      ChatRepository chatRepository, UserRepository userRepository,
      GetUserUseCaseCo getUserUseCaseCo) {
    return new StartNewConversationUseCase(chatService, chatRepository, userRepository, getUserUseCaseCo);
  }
}

/*
 * Produces a ChatThreadViewModel whose only dependency is a ChatThreadInteractor. get() reads the
 * stored provider, and newInstance constructs the ViewModel.
 */
package com.vallelix.feature.stream.chat.ui.thread;

import dagger.internal.Provider;

public final class ChatThreadViewModel_Factory implements Provider<ChatThreadViewModel> {
  private final Provider<ChatThreadInteractor> interactorProvider;

  private ChatThreadViewModel_Factory(Provider<ChatThreadInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChatThreadViewModel get() {
    // Each call fetches an interactor and builds a new ViewModel, so repeated calls yield separate
    // instances.
    return newInstance(interactorProvider.get());
  }

  public static ChatThreadViewModel_Factory create(
      Provider<ChatThreadInteractor> interactorProvider) {
    return new ChatThreadViewModel_Factory(interactorProvider);
  }

  public static ChatThreadViewModel newInstance(ChatThreadInteractor interactor) {
    return new ChatThreadViewModel(interactor);
  }
}

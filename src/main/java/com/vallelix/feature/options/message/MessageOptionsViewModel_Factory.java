/*
 * Creates MessageOptionsViewModel objects from an interactor provider and a UI mapper provider,
 * resolving both on each get call and building a new view model through newInstance. The view
 * model sits at the top of the message-options chain shown here. The interactor depends on the
 * options use case and repositories, and the mapper depends on the string provider, each supplied
 * through its own provider.
 */
package com.vallelix.feature.options.message;

import dagger.internal.Provider;

public final class MessageOptionsViewModel_Factory implements Provider<MessageOptionsViewModel> {
  private final Provider<MessageOptionsInteractor> interactorProvider;

  private final Provider<MessageOptionsUiMapper> messageOptionsUiMapperProvider;

  private MessageOptionsViewModel_Factory(Provider<MessageOptionsInteractor> interactorProvider,
      Provider<MessageOptionsUiMapper> messageOptionsUiMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.messageOptionsUiMapperProvider = messageOptionsUiMapperProvider;
  }

  @Override
  public MessageOptionsViewModel get() {
    return newInstance(interactorProvider.get(), messageOptionsUiMapperProvider.get());
  }

  public static MessageOptionsViewModel_Factory create(
      Provider<MessageOptionsInteractor> interactorProvider,
      Provider<MessageOptionsUiMapper> messageOptionsUiMapperProvider) {
    return new MessageOptionsViewModel_Factory(interactorProvider, messageOptionsUiMapperProvider);
  }

  public static MessageOptionsViewModel newInstance(MessageOptionsInteractor interactor,
      MessageOptionsUiMapper messageOptionsUiMapper) {
    return new MessageOptionsViewModel(interactor, messageOptionsUiMapper);
  }
}

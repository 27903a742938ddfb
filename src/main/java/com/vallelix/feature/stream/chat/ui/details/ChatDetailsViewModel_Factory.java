/*
 * Produces a ChatDetailsViewModel from a ChatDetailsInteractor, a StringProvider and a
 * StreamErrorFormatter. get() resolves the three providers each time it runs and hands them to
 * newInstance, which passes them to the constructor in the same order.
 */
package com.vallelix.feature.stream.chat.ui.details;

import com.vallelix.feature.stream.chat.utils.error.StreamErrorFormatter;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class ChatDetailsViewModel_Factory implements Provider<ChatDetailsViewModel> {
  private final Provider<ChatDetailsInteractor> chatDetailsInteractorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<StreamErrorFormatter> streamErrorFormatterProvider;

  private ChatDetailsViewModel_Factory(
      Provider<ChatDetailsInteractor> chatDetailsInteractorProvider,
      Provider<StringProvider> stringProvider,
      Provider<StreamErrorFormatter> streamErrorFormatterProvider) {
    this.chatDetailsInteractorProvider = chatDetailsInteractorProvider;
    this.stringProvider = stringProvider;
    this.streamErrorFormatterProvider = streamErrorFormatterProvider;
  }

  @Override
  public ChatDetailsViewModel get() {
    // A new ViewModel is constructed on every call. Keeping one instance across calls is left to
    // the code that holds this provider.
    return newInstance(chatDetailsInteractorProvider.get(), stringProvider.get(), streamErrorFormatterProvider.get());
  }

  public static ChatDetailsViewModel_Factory create(
      Provider<ChatDetailsInteractor> chatDetailsInteractorProvider,
      Provider<StringProvider> stringProvider,
      Provider<StreamErrorFormatter> streamErrorFormatterProvider) {
    return new ChatDetailsViewModel_Factory(chatDetailsInteractorProvider, stringProvider, streamErrorFormatterProvider);
  }

  public static ChatDetailsViewModel newInstance(ChatDetailsInteractor chatDetailsInteractor,
      StringProvider stringProvider, StreamErrorFormatter streamErrorFormatter) {
    // Nothing here stores the created ViewModel or its arguments; they go straight back to the
    // caller.
    return new ChatDetailsViewModel(chatDetailsInteractor, stringProvider, streamErrorFormatter);
  }
}

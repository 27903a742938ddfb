/*
 * Builds ChatSettingsViewModel instances from an interactor provider and a StringProvider
 * provider. Each get resolves both and constructs a new view model, so the interactor it receives
 * is whatever the interactor provider yields at that moment.
 */
package com.vallelix.viewmodel.chatsettings;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class ChatSettingsViewModel_Factory implements Provider<ChatSettingsViewModel> {
  private final Provider<ChatSettingsInteractor> interactorProvider;

  private final Provider<StringProvider> stringProvider;

  private ChatSettingsViewModel_Factory(Provider<ChatSettingsInteractor> interactorProvider,
      Provider<StringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ChatSettingsViewModel get() {
    // The interactor is resolved before the string provider; if that call throws, the string
    // provider is never consulted.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static ChatSettingsViewModel_Factory create(
      Provider<ChatSettingsInteractor> interactorProvider,
      Provider<StringProvider> stringProvider) {
    return new ChatSettingsViewModel_Factory(interactorProvider, stringProvider);
  }

  public static ChatSettingsViewModel newInstance(ChatSettingsInteractor interactor,
      StringProvider stringProvider) {
    // Provider-free path; the interactor comes first and the string provider second, matching the
    // constructor.
    return new ChatSettingsViewModel(interactor, stringProvider);
  }
}

/*
 * Supplies MessageRecipientsListViewModel instances from one MessageRecipientsListInteractor
 * provider. It resolves the provider on every get call and passes the result to newInstance.
 */
package com.vallelix.viewmodel.recipients;

import dagger.internal.Provider;

public final class MessageRecipientsListViewModel_Factory implements Provider<MessageRecipientsListViewModel> {
  private final Provider<MessageRecipientsListInteractor> interactorProvider;

  private MessageRecipientsListViewModel_Factory(
      Provider<MessageRecipientsListInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MessageRecipientsListViewModel get() {
    // Returns a new view model each time. Whether successive view models share an interactor
    // depends on the provider passed to create.
    return newInstance(interactorProvider.get());
  }

  public static MessageRecipientsListViewModel_Factory create(
      Provider<MessageRecipientsListInteractor> interactorProvider) {
    return new MessageRecipientsListViewModel_Factory(interactorProvider);
  }

  public static MessageRecipientsListViewModel newInstance(
      MessageRecipientsListInteractor interactor) {
    return new MessageRecipientsListViewModel(interactor);
  }
}

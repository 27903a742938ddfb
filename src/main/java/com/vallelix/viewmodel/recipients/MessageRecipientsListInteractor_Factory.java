/*
 * Supplies MessageRecipientsListInteractor instances from a GetMessageRecipientsUseCase provider
 * and a RecipientsRepository provider. create stores both, and get resolves the use case and then
 * the repository on every call. newInstance hands them to the interactor constructor.
 */
package com.vallelix.viewmodel.recipients;

import com.vallelix.storage.repository.RecipientsRepository;
import com.vallelix.usecase.GetMessageRecipientsUseCase;

import dagger.internal.Provider;

public final class MessageRecipientsListInteractor_Factory implements Provider<MessageRecipientsListInteractor> {
  private final Provider<GetMessageRecipientsUseCase> getMessageRecipientsUseCaseProvider;

  private final Provider<RecipientsRepository> recipientsRepositoryProvider;

  /**
   * Private, so factories come only from create. The providers are kept as passed, with no null
   * check until get dereferences them.
   */
  private MessageRecipientsListInteractor_Factory(
      Provider<GetMessageRecipientsUseCase> getMessageRecipientsUseCaseProvider,
      Provider<RecipientsRepository> recipientsRepositoryProvider) {
    this.getMessageRecipientsUseCaseProvider = getMessageRecipientsUseCaseProvider;
    this.recipientsRepositoryProvider = recipientsRepositoryProvider;
  }

  @Override
  public MessageRecipientsListInteractor get() {
    return newInstance(getMessageRecipientsUseCaseProvider.get(), recipientsRepositoryProvider.get());
  }

  public static MessageRecipientsListInteractor_Factory create(
      Provider<GetMessageRecipientsUseCase> getMessageRecipientsUseCaseProvider,
      Provider<RecipientsRepository> recipientsRepositoryProvider) {
    return new MessageRecipientsListInteractor_Factory(getMessageRecipientsUseCaseProvider, recipientsRepositoryProvider);
  }

  /**
   * Used by get and usable on its own with ready objects, which keeps the constructor's argument
   * order written in one place.
   */
  public static MessageRecipientsListInteractor newInstance(
      GetMessageRecipientsUseCase getMessageRecipientsUseCase,
      RecipientsRepository recipientsRepository) {
    return new MessageRecipientsListInteractor(getMessageRecipientsUseCase, recipientsRepository);
  }
}

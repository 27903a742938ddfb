/*
 * Supplies LoadDefaultRecipientUseCase to Dagger from five providers. They cover the recipient
 * group repository, two other use cases (LoadRecipientGroupsUseCase and
 * LoadRecipientMyGroupsUseCase), a DefaultRecipientHelper and an IO dispatcher. create keeps the
 * providers, get resolves all five on each call, and newInstance passes them to the constructor in
 * the same order.
 */
package com.vallelix.usecase;

import com.vallelix.controller.recipient.DefaultRecipientHelper;
import com.vallelix.storage.repository.RecipientGroupRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadDefaultRecipientUseCase_Factory implements Provider<LoadDefaultRecipientUseCase> {
  private final Provider<RecipientGroupRepository> recipientGroupRepositoryProvider;

  /**
   * Both group-loading use cases come in through providers, so this factory never constructs them
   * and does not depend on how they are built.
   */
  private final Provider<LoadRecipientGroupsUseCase> loadRecipientGroupsUseCaseProvider;

  private final Provider<LoadRecipientMyGroupsUseCase> loadRecipientMyGroupsUseCaseProvider;

  private final Provider<DefaultRecipientHelper> defaultRecipientHelperProvider;

  /**
   * Handed to the use case unchanged; the factory runs no work on it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private LoadDefaultRecipientUseCase_Factory(
      Provider<RecipientGroupRepository> recipientGroupRepositoryProvider,
      Provider<LoadRecipientGroupsUseCase> loadRecipientGroupsUseCaseProvider,
      Provider<LoadRecipientMyGroupsUseCase> loadRecipientMyGroupsUseCaseProvider,
      Provider<DefaultRecipientHelper> defaultRecipientHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.recipientGroupRepositoryProvider = recipientGroupRepositoryProvider;
    this.loadRecipientGroupsUseCaseProvider = loadRecipientGroupsUseCaseProvider;
    this.loadRecipientMyGroupsUseCaseProvider = loadRecipientMyGroupsUseCaseProvider;
    this.defaultRecipientHelperProvider = defaultRecipientHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoadDefaultRecipientUseCase get() {
    // Each call resolves five providers and returns a new use case; the factory keeps none of the
    // resolved values.
    return newInstance(recipientGroupRepositoryProvider.get(), loadRecipientGroupsUseCaseProvider.get(), loadRecipientMyGroupsUseCaseProvider.get(), defaultRecipientHelperProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * The parameter order here, in the constructor and in newInstance must stay the same, because
   * get passes the values by position.
   */
  public static LoadDefaultRecipientUseCase_Factory create(
      Provider<RecipientGroupRepository> recipientGroupRepositoryProvider,
      Provider<LoadRecipientGroupsUseCase> loadRecipientGroupsUseCaseProvider,
      Provider<LoadRecipientMyGroupsUseCase> loadRecipientMyGroupsUseCaseProvider,
      Provider<DefaultRecipientHelper> defaultRecipientHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadDefaultRecipientUseCase_Factory(recipientGroupRepositoryProvider, loadRecipientGroupsUseCaseProvider, loadRecipientMyGroupsUseCaseProvider, defaultRecipientHelperProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the use case straight from resolved values, skipping all providers.
   */
  public static LoadDefaultRecipientUseCase newInstance(
      RecipientGroupRepository recipientGroupRepository,
      LoadRecipientGroupsUseCase loadRecipientGroupsUseCase,
      LoadRecipientMyGroupsUseCase loadRecipientMyGroupsUseCase,
      DefaultRecipientHelper defaultRecipientHelper, CoroutineDispatcher ioDispatcher) {
    return new LoadDefaultRecipientUseCase(recipientGroupRepository, loadRecipientGroupsUseCase, loadRecipientMyGroupsUseCase, defaultRecipientHelper, ioDispatcher);
  }
}

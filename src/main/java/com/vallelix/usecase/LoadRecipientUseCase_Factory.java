/*
 * Constructs LoadRecipientUseCase from the default-recipient use case and a GroupService,
 * resolving both providers inside get and passing them to newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.GroupService;

import dagger.internal.Provider;

public final class LoadRecipientUseCase_Factory implements Provider<LoadRecipientUseCase> {
  /**
   * The default-recipient use case is itself a provided object, so resolving this provider may
   * construct it along with its own dependencies.
   */
  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private final Provider<GroupService> groupServiceProvider;

  private LoadRecipientUseCase_Factory(
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<GroupService> groupServiceProvider) {
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.groupServiceProvider = groupServiceProvider;
  }

  @Override
  public LoadRecipientUseCase get() {
    // Resolves the default-recipient use case first and the group service second, on every call.
    return newInstance(loadDefaultRecipientUseCaseProvider.get(), groupServiceProvider.get());
  }

  public static LoadRecipientUseCase_Factory create(
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<GroupService> groupServiceProvider) {
    return new LoadRecipientUseCase_Factory(loadDefaultRecipientUseCaseProvider, groupServiceProvider);
  }

  /** Proxies {@link LoadRecipientUseCase#LoadRecipientUseCase(LoadDefaultRecipientUseCase, GroupService)}. */
  public static LoadRecipientUseCase newInstance(LoadDefaultRecipientUseCase loadDefaultRecipientUseCase,
      GroupService groupService) {
    return new LoadRecipientUseCase(loadDefaultRecipientUseCase, groupService);
  }
}

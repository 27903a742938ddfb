/*
 * Supplies GetNavigationFromUrlAndDownloadFileUseCaseCo instances for Dagger from six providers: a
 * URL parsing use case, a NetworkRepositoryCo, a GetFileUseCaseCo, a permission check use case, a
 * MessageService and a MessageDetailEmbedProvider. create keeps the providers, get resolves all
 * six on every call, and newInstance passes them positionally to the constructor. Nothing is
 * cached, so each get builds a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

public final class GetNavigationFromUrlAndDownloadFileUseCaseCo_Factory implements Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> {
  private final Provider<ParseUrlForNavigationUseCase> parseUrlForNavigationUseCaseProvider;

  /**
   * Despite the Rx suffix, this provider yields the imported NetworkRepositoryCo, which is passed
   * as the second constructor argument.
   */
  private final Provider<NetworkRepositoryCo> networkRepositoryRxProvider;

  /**
   * Supplies the GetFileUseCaseCo type, passed as the third constructor argument under the
   * parameter name getFileUseCase.
   */
  private final Provider<GetFileUseCaseCo> getFileUseCaseProvider;

  private final Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * This is a Provider whose value is itself a MessageDetailEmbedProvider. get unwraps it once, so
   * the use case receives the MessageDetailEmbedProvider object, not this Dagger provider.
   */
  private final Provider<MessageDetailEmbedProvider> messageDetailEmbedProvider;

  private GetNavigationFromUrlAndDownloadFileUseCaseCo_Factory(
      Provider<ParseUrlForNavigationUseCase> parseUrlForNavigationUseCaseProvider,
      Provider<NetworkRepositoryCo> networkRepositoryRxProvider,
      Provider<GetFileUseCaseCo> getFileUseCaseProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<MessageDetailEmbedProvider> messageDetailEmbedProvider) {
    this.parseUrlForNavigationUseCaseProvider = parseUrlForNavigationUseCaseProvider;
    this.networkRepositoryRxProvider = networkRepositoryRxProvider;
    this.getFileUseCaseProvider = getFileUseCaseProvider;
    this.checkPermissionsUseCaseProvider = checkPermissionsUseCaseProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.messageDetailEmbedProvider = messageDetailEmbedProvider;
  }

  @Override
  public GetNavigationFromUrlAndDownloadFileUseCaseCo get() {
    // The argument order must match the constructor exactly: parser, network repository, file use
    // case, permission check, message service, embed provider. Providers are resolved left to
    // right in that same order.
    return newInstance(parseUrlForNavigationUseCaseProvider.get(), networkRepositoryRxProvider.get(), getFileUseCaseProvider.get(), checkPermissionsUseCaseProvider.get(), messageServiceProvider.get(), messageDetailEmbedProvider.get());
  }

  public static GetNavigationFromUrlAndDownloadFileUseCaseCo_Factory create(
      Provider<ParseUrlForNavigationUseCase> parseUrlForNavigationUseCaseProvider,
      Provider<NetworkRepositoryCo> networkRepositoryRxProvider,
      Provider<GetFileUseCaseCo> getFileUseCaseProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<MessageDetailEmbedProvider> messageDetailEmbedProvider) {
    return new GetNavigationFromUrlAndDownloadFileUseCaseCo_Factory(parseUrlForNavigationUseCaseProvider, networkRepositoryRxProvider, getFileUseCaseProvider, checkPermissionsUseCaseProvider, messageServiceProvider, messageDetailEmbedProvider);
  }

  public static GetNavigationFromUrlAndDownloadFileUseCaseCo newInstance(
      ParseUrlForNavigationUseCase parseUrlForNavigationUseCase,
      NetworkRepositoryCo networkRepositoryRx, GetFileUseCaseCo getFileUseCase,
      CheckPermissionsUseCase checkPermissionsUseCase, MessageService messageService,
      MessageDetailEmbedProvider messageDetailEmbedProvider) {
    return new GetNavigationFromUrlAndDownloadFileUseCaseCo(parseUrlForNavigationUseCase, networkRepositoryRx, getFileUseCase, checkPermissionsUseCase, messageService, messageDetailEmbedProvider);
  }
}

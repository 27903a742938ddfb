/*
 * Assembles a ChatThreadInteractor from six dependencies: three use cases (creating a channel with
 * members, handling a failed channel creation, and navigating from a URL with a file download),
 * plus a ChatComposerRepository, a StreamErrorLogger and a CoroutineDispatcher. create() stores
 * six providers, get() resolves them, and newInstance passes them to the constructor by position.
 * Building the factory resolves nothing; the six objects are obtained only when get() runs.
 */
package com.vallelix.feature.stream.chat.ui.thread;

import com.vallelix.feature.stream.chat.usecase.StreamCreateChannelWithMembersUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamHandleCreateChannelFailureUseCase;
import com.vallelix.feature.stream.chat.utils.error.StreamErrorLogger;
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatThreadInteractor_Factory implements Provider<ChatThreadInteractor> {
  private final Provider<StreamCreateChannelWithMembersUseCase> createChannelUseCaseProvider;

  private final Provider<StreamHandleCreateChannelFailureUseCase> handleFailureUseCaseProvider;

  private final Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider;

  private final Provider<ChatComposerRepository> chatComposerRepositoryProvider;

  private final Provider<StreamErrorLogger> streamErrorLoggerProvider;

  /**
   * Only the type CoroutineDispatcher appears here, so which dispatcher the interactor receives
   * depends entirely on the provider passed to create().
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private ChatThreadInteractor_Factory(
      Provider<StreamCreateChannelWithMembersUseCase> createChannelUseCaseProvider,
      Provider<StreamHandleCreateChannelFailureUseCase> handleFailureUseCaseProvider,
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider,
      Provider<ChatComposerRepository> chatComposerRepositoryProvider,
      Provider<StreamErrorLogger> streamErrorLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.createChannelUseCaseProvider = createChannelUseCaseProvider;
    this.handleFailureUseCaseProvider = handleFailureUseCaseProvider;
    this.getNavigationFromUrlAndDownloadFileUseCaseProvider = getNavigationFromUrlAndDownloadFileUseCaseProvider;
    this.chatComposerRepositoryProvider = chatComposerRepositoryProvider;
    this.streamErrorLoggerProvider = streamErrorLoggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ChatThreadInteractor get() {
    // The six providers are read in constructor order on the calling thread. Each invocation
    // yields a new interactor, even when some of its dependencies are shared instances.
    return newInstance(createChannelUseCaseProvider.get(), handleFailureUseCaseProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseProvider.get(), chatComposerRepositoryProvider.get(), streamErrorLoggerProvider.get(), ioDispatcherProvider.get());
  }

  public static ChatThreadInteractor_Factory create(
      Provider<StreamCreateChannelWithMembersUseCase> createChannelUseCaseProvider,
      Provider<StreamHandleCreateChannelFailureUseCase> handleFailureUseCaseProvider,
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider,
      Provider<ChatComposerRepository> chatComposerRepositoryProvider,
      Provider<StreamErrorLogger> streamErrorLoggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Each of the six providers has a distinct type parameter, so passing them in the wrong order
    // fails to compile rather than wiring the wrong dependency.
    return new ChatThreadInteractor_Factory(createChannelUseCaseProvider, handleFailureUseCaseProvider, getNavigationFromUrlAndDownloadFileUseCaseProvider, chatComposerRepositoryProvider, streamErrorLoggerProvider, ioDispatcherProvider);
  }

  public static ChatThreadInteractor newInstance(
      StreamCreateChannelWithMembersUseCase createChannelUseCase,
      StreamHandleCreateChannelFailureUseCase handleFailureUseCase,
      GetNavigationFromUrlAndDownloadFileUseCaseCo getNavigationFromUrlAndDownloadFileUseCase,
      ChatComposerRepository chatComposerRepository, StreamErrorLogger streamErrorLogger,
      CoroutineDispatcher ioDispatcher) {
    // The constructor takes the three use cases first, then the repository, logger and dispatcher.
    // Reordering its parameters means updating this call, get() and the fields together.
    return new ChatThreadInteractor(createChannelUseCase, handleFailureUseCase, getNavigationFromUrlAndDownloadFileUseCase, chatComposerRepository, streamErrorLogger, ioDispatcher);
  }
}

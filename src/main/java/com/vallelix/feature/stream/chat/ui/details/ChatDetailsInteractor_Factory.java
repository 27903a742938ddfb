/*
 * Assembles a ChatDetailsInteractor from a SubscribeToChannelMembersUseCase, an
 * AddChannelMembersUseCase and a StreamErrorLogger. The constructor is private, so create()
 * captures the three providers once. They are read only when get() runs, so building the factory
 * constructs none of the dependencies. newInstance is the direct path when the three objects are
 * already in hand.
 */
package com.vallelix.feature.stream.chat.ui.details;

import com.vallelix.feature.stream.chat.usecase.AddChannelMembersUseCase;
import com.vallelix.feature.stream.chat.usecase.SubscribeToChannelMembersUseCase;
import com.vallelix.feature.stream.chat.utils.error.StreamErrorLogger;

import dagger.internal.Provider;

public final class ChatDetailsInteractor_Factory implements Provider<ChatDetailsInteractor> {
  private final Provider<SubscribeToChannelMembersUseCase> subscribeToChannelMembersUseCaseProvider;

  private final Provider<AddChannelMembersUseCase> addChannelMembersUseCaseProvider;

  private final Provider<StreamErrorLogger> streamErrorLoggerProvider;

  private ChatDetailsInteractor_Factory(
      Provider<SubscribeToChannelMembersUseCase> subscribeToChannelMembersUseCaseProvider,
      Provider<AddChannelMembersUseCase> addChannelMembersUseCaseProvider,
      Provider<StreamErrorLogger> streamErrorLoggerProvider) {
    this.subscribeToChannelMembersUseCaseProvider = subscribeToChannelMembersUseCaseProvider;
    this.addChannelMembersUseCaseProvider = addChannelMembersUseCaseProvider;
    this.streamErrorLoggerProvider = streamErrorLoggerProvider;
  }

  @Override
  public ChatDetailsInteractor get() {
    // Arguments are resolved left to right, matching the constructor's order. A provider that
    // throws stops construction before the later providers are asked.
    return newInstance(subscribeToChannelMembersUseCaseProvider.get(), addChannelMembersUseCaseProvider.get(), streamErrorLoggerProvider.get());
  }

  public static ChatDetailsInteractor_Factory create(
      Provider<SubscribeToChannelMembersUseCase> subscribeToChannelMembersUseCaseProvider,
      Provider<AddChannelMembersUseCase> addChannelMembersUseCaseProvider,
      Provider<StreamErrorLogger> streamErrorLoggerProvider) {
    return new ChatDetailsInteractor_Factory(subscribeToChannelMembersUseCaseProvider, addChannelMembersUseCaseProvider, streamErrorLoggerProvider);
  }

  public static ChatDetailsInteractor newInstance(
      SubscribeToChannelMembersUseCase subscribeToChannelMembersUseCase,
      AddChannelMembersUseCase addChannelMembersUseCase, StreamErrorLogger streamErrorLogger) {
    // A plain constructor call with no null check, unlike the module-backed factories, which wrap
    // their result in checkNotNullFromProvides.
    return new ChatDetailsInteractor(subscribeToChannelMembersUseCase, addChannelMembersUseCase, streamErrorLogger);
  }
}

/*
 * Supplies GetNewsDetailUseCase instances through a Dagger Provider: create stores providers for
 * the message repository and the mark-read use case. get asks both for a value and passes them to
 * newInstance, which calls the constructor. Nothing is kept between calls, so every get builds a
 * new use case.
 */
package com.vallelix.feature.news.usecase;

import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.usecase.MarkMessageReadUseCase;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetNewsDetailUseCase_Factory implements Provider<GetNewsDetailUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider;

  private GetNewsDetailUseCase_Factory(Provider<MessageRepository> repositoryProvider,
      Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
  }

  @Override
  public GetNewsDetailUseCase get() {
    // The repository provider is queried before the mark-read provider, and both are queried again
    // on each call, so the scoping of those providers decides whether instances are shared.
    return newInstance(repositoryProvider.get(), markMessageReadUseCaseProvider.get());
  }

  public static GetNewsDetailUseCase_Factory create(
      Provider<MessageRepository> repositoryProvider,
      Provider<MarkMessageReadUseCase> markMessageReadUseCaseProvider) {
    return new GetNewsDetailUseCase_Factory(repositoryProvider, markMessageReadUseCaseProvider);
  }

  public static GetNewsDetailUseCase newInstance(MessageRepository repository,
      MarkMessageReadUseCase markMessageReadUseCase) {
    return new GetNewsDetailUseCase(repository, markMessageReadUseCase);
  }
}

/*
 * Produces GetCommentsFlowUseCase objects from a comments repository and a
 * SaveMessageAutoTranslationUseCase. Unlike the GetCommentsUseCase and GetCommentRepliesUseCase
 * factories, it takes a repository instead of a message service plus database handler. Each get()
 * resolves both providers and constructs a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.CommentsRepository;

import dagger.internal.Provider;

public final class GetCommentsFlowUseCase_Factory implements Provider<GetCommentsFlowUseCase> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  /**
   * Injected use case rather than a service; it is resolved anew on every get(), so sharing across
   * use cases depends on its binding.
   */
  private final Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider;

  private GetCommentsFlowUseCase_Factory(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
  }

  @Override
  public GetCommentsFlowUseCase get() {
    // The repository is resolved before the translation use case, following argument order, and
    // nothing is cached between calls.
    return newInstance(commentsRepositoryProvider.get(), saveMessageAutoTranslationUseCaseProvider.get());
  }

  public static GetCommentsFlowUseCase_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    return new GetCommentsFlowUseCase_Factory(commentsRepositoryProvider, saveMessageAutoTranslationUseCaseProvider);
  }

  public static GetCommentsFlowUseCase newInstance(CommentsRepository commentsRepository,
      SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
    return new GetCommentsFlowUseCase(commentsRepository, saveMessageAutoTranslationUseCase);
  }
}

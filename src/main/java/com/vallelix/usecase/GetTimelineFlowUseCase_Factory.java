/*
 * Supplies GetTimelineFlowUseCase instances for Dagger from a TimelineRepository provider and a
 * SaveMessageAutoTranslationUseCase provider. get resolves both on each call, repository first,
 * and newInstance passes them to the constructor in that order.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.TimelineRepository;

import dagger.internal.Provider;

public final class GetTimelineFlowUseCase_Factory implements Provider<GetTimelineFlowUseCase> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  /**
   * This injects another use case rather than a repository. Its provider is resolved anew on every
   * get, so whether it is shared depends on its binding.
   */
  private final Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider;

  private GetTimelineFlowUseCase_Factory(Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
  }

  @Override
  public GetTimelineFlowUseCase get() {
    return newInstance(timelineRepositoryProvider.get(), saveMessageAutoTranslationUseCaseProvider.get());
  }

  public static GetTimelineFlowUseCase_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    return new GetTimelineFlowUseCase_Factory(timelineRepositoryProvider, saveMessageAutoTranslationUseCaseProvider);
  }

  /**
   * Mirrors the constructor's parameter order, so reordering either side requires changing both.
   */
  public static GetTimelineFlowUseCase newInstance(TimelineRepository timelineRepository,
      SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
    return new GetTimelineFlowUseCase(timelineRepository, saveMessageAutoTranslationUseCase);
  }
}

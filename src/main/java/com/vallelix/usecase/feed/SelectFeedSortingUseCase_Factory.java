/*
 * Supplies SelectFeedSortingUseCase instances from a TimelineRepository provider and a
 * FlushFeedUseCase provider. Each get resolves both and builds a new use case, so one use case
 * here is handed another use case as a collaborator.
 */
package com.vallelix.usecase.feed;

import com.vallelix.storage.repository.TimelineRepository;

import dagger.internal.Provider;

public final class SelectFeedSortingUseCase_Factory implements Provider<SelectFeedSortingUseCase> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  /**
   * A FlushFeedUseCase_Factory fits here; in that case each get also builds a new flush use case
   * around its database handler.
   */
  private final Provider<FlushFeedUseCase> flushFeedUseCaseProvider;

  private SelectFeedSortingUseCase_Factory(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<FlushFeedUseCase> flushFeedUseCaseProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.flushFeedUseCaseProvider = flushFeedUseCaseProvider;
  }

  @Override
  public SelectFeedSortingUseCase get() {
    // The repository is resolved before the flush use case, matching the constructor's argument
    // order.
    return newInstance(timelineRepositoryProvider.get(), flushFeedUseCaseProvider.get());
  }

  public static SelectFeedSortingUseCase_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<FlushFeedUseCase> flushFeedUseCaseProvider) {
    return new SelectFeedSortingUseCase_Factory(timelineRepositoryProvider, flushFeedUseCaseProvider);
  }

  /**
   * Takes a fully built FlushFeedUseCase, so callers bypassing the providers must construct that
   * one first.
   */
  public static SelectFeedSortingUseCase newInstance(TimelineRepository timelineRepository,
      FlushFeedUseCase flushFeedUseCase) {
    return new SelectFeedSortingUseCase(timelineRepository, flushFeedUseCase);
  }
}

/*
 * Creates LoadPinnedMessagesUseCase objects from a timeline service, a pinned-messages repository
 * and the auto-translation saving use case. create captures the three providers, which are only
 * queried when get runs; get then delegates to newInstance for the constructor call.
 * SaveMessageAutoTranslationUseCase is itself obtained through a provider, so its own dependencies
 * are resolved by whatever binding supplies it.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.TimelineService;
import com.vallelix.storage.repository.PinnedMessagesRepository;

import dagger.internal.Provider;

public final class LoadPinnedMessagesUseCase_Factory implements Provider<LoadPinnedMessagesUseCase> {
  private final Provider<TimelineService> timelineServiceProvider;

  private final Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider;

  /**
   * LoadMessageUseCase_Factory and LoadTimelineUseCase_Factory take the same dependency type. Each
   * of those factories asks its own provider, so the binding decides whether they end up with one
   * object or several.
   */
  private final Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider;

  private LoadPinnedMessagesUseCase_Factory(Provider<TimelineService> timelineServiceProvider,
      Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    this.timelineServiceProvider = timelineServiceProvider;
    this.pinnedMessagesRepositoryProvider = pinnedMessagesRepositoryProvider;
    this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
  }

  @Override
  public LoadPinnedMessagesUseCase get() {
    // Arguments resolve left to right: timeline service, repository, then the translation use
    // case. If one provider throws, the remaining ones are not asked.
    return newInstance(timelineServiceProvider.get(), pinnedMessagesRepositoryProvider.get(),
        saveMessageAutoTranslationUseCaseProvider.get());
  }

  public static LoadPinnedMessagesUseCase_Factory create(
      Provider<TimelineService> timelineServiceProvider,
      Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    return new LoadPinnedMessagesUseCase_Factory(timelineServiceProvider,
        pinnedMessagesRepositoryProvider, saveMessageAutoTranslationUseCaseProvider);
  }

  /** Proxies {@link LoadPinnedMessagesUseCase#LoadPinnedMessagesUseCase(TimelineService,
   * PinnedMessagesRepository, SaveMessageAutoTranslationUseCase)}. */
  public static LoadPinnedMessagesUseCase newInstance(TimelineService timelineService,
      PinnedMessagesRepository pinnedMessagesRepository,
      SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
    return new LoadPinnedMessagesUseCase(timelineService, pinnedMessagesRepository, saveMessageAutoTranslationUseCase);
  }
}

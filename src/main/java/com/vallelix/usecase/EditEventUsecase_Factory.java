/*
 * Creates EditEventUsecase objects from the event web service, the compose event repository, a
 * LoadEventUseCase and the feature toggle repository. The factory stores one provider per
 * collaborator via create. get resolves them in that order and newInstance forwards them to the
 * constructor, so each get returns a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.EventService;
import com.vallelix.feature.event.usecase.LoadEventUseCase;
import com.vallelix.storage.repository.event.ComposeEventRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;

import dagger.internal.Provider;

public final class EditEventUsecase_Factory implements Provider {
  private final Provider<EventService> eventServiceProvider;

  private final Provider<ComposeEventRepository> composeEventRepositoryProvider;

  /**
   * LoadEventUseCase is imported from com.vallelix.feature.event.usecase, outside this package,
   * unlike the use-case collaborators of the other factories here.
   */
  private final Provider<LoadEventUseCase> loadEventUseCaseProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private EditEventUsecase_Factory(Provider<EventService> eventServiceProvider,
      Provider<ComposeEventRepository> composeEventRepositoryProvider,
      Provider<LoadEventUseCase> loadEventUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.eventServiceProvider = eventServiceProvider;
    this.composeEventRepositoryProvider = composeEventRepositoryProvider;
    this.loadEventUseCaseProvider = loadEventUseCaseProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  @Override
  public EditEventUsecase get() {
    // Compared with CreateEventUsecase_Factory, this get does not resolve message services,
    // container ids, embeds or the database handler; it needs only four values.
    return newInstance(eventServiceProvider.get(), composeEventRepositoryProvider.get(), loadEventUseCaseProvider.get(), featureToggleRepositoryCoProvider.get());
  }

  public static EditEventUsecase_Factory create(Provider<EventService> eventServiceProvider,
      Provider<ComposeEventRepository> composeEventRepositoryProvider,
      Provider<LoadEventUseCase> loadEventUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new EditEventUsecase_Factory(eventServiceProvider, composeEventRepositoryProvider, loadEventUseCaseProvider, featureToggleRepositoryCoProvider);
  }

  public static EditEventUsecase newInstance(EventService eventService,
      ComposeEventRepository composeEventRepository, LoadEventUseCase loadEventUseCase,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    return new EditEventUsecase(eventService, composeEventRepository, loadEventUseCase, featureToggleRepositoryCo);
  }
}

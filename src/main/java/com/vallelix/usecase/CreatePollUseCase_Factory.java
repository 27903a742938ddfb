/*
 * Builds CreatePollUseCase instances from six providers: poll web service, compose poll
 * repository, database handler, GetMessageContainerIdsUseCase, feature toggle repository and poll
 * answers repository. create records them, get resolves each in that order, and newInstance
 * invokes the constructor with the values, yielding a new use case per call.
 * EditPollUseCase_Factory takes the same six collaborator types in a different order, so parameter
 * lists cannot be copied between the two.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.PollService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;

import dagger.internal.Provider;

public final class CreatePollUseCase_Factory implements Provider {
  private final Provider<PollService> pollServiceProvider;

  /**
   * Despite the name pollRepositoryProvider, it provides the ComposePollRepository, not the
   * AnswersRepository held by pollAnswersRepositoryProvider.
   */
  private final Provider<ComposePollRepository> pollRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<AnswersRepository> pollAnswersRepositoryProvider;

  private CreatePollUseCase_Factory(Provider<PollService> pollServiceProvider,
      Provider<ComposePollRepository> pollRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider) {
    this.pollServiceProvider = pollServiceProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.getMessageContainerIdsProvider = getMessageContainerIdsProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.pollAnswersRepositoryProvider = pollAnswersRepositoryProvider;
  }

  @Override
  public CreatePollUseCase get() {
    // The order here is service, compose repository, database handler, container-id use case,
    // toggle repository, answers repository. Each is fetched once per get.
    return newInstance(pollServiceProvider.get(), pollRepositoryProvider.get(), dbHandlerProvider.get(), getMessageContainerIdsProvider.get(), featureToggleRepositoryCoProvider.get(), pollAnswersRepositoryProvider.get());
  }

  public static CreatePollUseCase_Factory create(Provider<PollService> pollServiceProvider,
      Provider<ComposePollRepository> pollRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider) {
    return new CreatePollUseCase_Factory(pollServiceProvider, pollRepositoryProvider, dbHandlerProvider, getMessageContainerIdsProvider, featureToggleRepositoryCoProvider, pollAnswersRepositoryProvider);
  }

  public static CreatePollUseCase newInstance(PollService pollService,
      ComposePollRepository pollRepository, IDBHandler dbHandler,
      GetMessageContainerIdsUseCase getMessageContainerIds,
      FeatureToggleRepositoryCo featureToggleRepositoryCo, AnswersRepository pollAnswersRepository) {
    return new CreatePollUseCase(pollService, pollRepository, dbHandler, getMessageContainerIds, featureToggleRepositoryCo, pollAnswersRepository);
  }
}

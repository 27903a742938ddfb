/*
 * Builds EditPollUseCase instances from the same six collaborator types that
 * CreatePollUseCase_Factory uses: poll web service, database handler,
 * GetMessageContainerIdsUseCase, compose poll repository, poll answers repository and feature
 * toggle repository. create stores a provider for each. get resolves them in the order just
 * listed, and newInstance passes them to the constructor, so each call gives a new use case. The
 * order differs from CreatePollUseCase_Factory, where the compose repository comes second and the
 * toggle repository fifth.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.PollService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;

import dagger.internal.Provider;

public final class EditPollUseCase_Factory implements Provider {
  private final Provider<PollService> pollServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider;

  private final Provider<ComposePollRepository> pollRepositoryProvider;

  private final Provider<AnswersRepository> pollAnswersRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  /**
   * Parameter order follows the EditPollUseCase constructor. All six types differ, so a reordering
   * mistake shows up as a compile error rather than a silent swap.
   */
  private EditPollUseCase_Factory(Provider<PollService> pollServiceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider,
      Provider<ComposePollRepository> pollRepositoryProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.pollServiceProvider = pollServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.getMessageContainerIdsProvider = getMessageContainerIdsProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.pollAnswersRepositoryProvider = pollAnswersRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  @Override
  public EditPollUseCase get() {
    // A provider that throws here aborts the get before the later providers are asked and before
    // any use case is created.
    return newInstance(pollServiceProvider.get(), dbHandlerProvider.get(), getMessageContainerIdsProvider.get(), pollRepositoryProvider.get(), pollAnswersRepositoryProvider.get(), featureToggleRepositoryCoProvider.get());
  }

  public static EditPollUseCase_Factory create(Provider<PollService> pollServiceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider,
      Provider<ComposePollRepository> pollRepositoryProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new EditPollUseCase_Factory(pollServiceProvider, dbHandlerProvider, getMessageContainerIdsProvider, pollRepositoryProvider, pollAnswersRepositoryProvider, featureToggleRepositoryCoProvider);
  }

  public static EditPollUseCase newInstance(PollService pollService, IDBHandler dbHandler,
      GetMessageContainerIdsUseCase getMessageContainerIds,
      ComposePollRepository pollRepository, AnswersRepository pollAnswersRepository,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    return new EditPollUseCase(pollService, dbHandler, getMessageContainerIds, pollRepository, pollAnswersRepository, featureToggleRepositoryCo);
  }
}

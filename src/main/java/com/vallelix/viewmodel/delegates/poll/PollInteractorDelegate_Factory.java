/*
 * Creates PollInteractorDelegate objects for Dagger from nine dependencies: vote, unvote, end and
 * reactivate use cases, feature toggle, network and pronouns repositories, shared storage and a
 * coroutine dispatcher. create stores one Provider per dependency without resolving any of them.
 * get then resolves all nine and passes them to newInstance, which calls the delegate constructor.
 */
package com.vallelix.viewmodel.delegates.poll;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.EndPollUseCase;
import com.vallelix.usecase.ReactivatePollUseCase;
import com.vallelix.usecase.UnVotePollUseCase;
import com.vallelix.usecase.VotePollUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Keeping Providers means each get resolves its dependencies at call time, not when the factory is
 * built.
 */
public final class PollInteractorDelegate_Factory implements Provider<PollInteractorDelegate> {
  private final Provider<VotePollUseCase> votePollUseCaseProvider;

  private final Provider<UnVotePollUseCase> unVotePollUseCaseProvider;

  private final Provider<EndPollUseCase> endPollUseCaseProvider;

  private final Provider<ReactivatePollUseCase> reactivatePollUseCaseProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * The dispatcher comes through the graph like the other dependencies, so a different one can be
   * bound for tests.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The constructor is private and only reachable through create. It accepts null Providers
   * without complaint, and those fail in get instead.
   */
  private PollInteractorDelegate_Factory(Provider<VotePollUseCase> votePollUseCaseProvider,
      Provider<UnVotePollUseCase> unVotePollUseCaseProvider,
      Provider<EndPollUseCase> endPollUseCaseProvider,
      Provider<ReactivatePollUseCase> reactivatePollUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.votePollUseCaseProvider = votePollUseCaseProvider;
    this.unVotePollUseCaseProvider = unVotePollUseCaseProvider;
    this.endPollUseCaseProvider = endPollUseCaseProvider;
    this.reactivatePollUseCaseProvider = reactivatePollUseCaseProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PollInteractorDelegate get() {
    // Providers are queried in argument order, from votePollUseCaseProvider to dispatcherProvider.
    // If any one throws, later Providers are skipped and no delegate is built. On success, every
    // call yields a separate PollInteractorDelegate.
    return newInstance(votePollUseCaseProvider.get(), unVotePollUseCaseProvider.get(), endPollUseCaseProvider.get(), reactivatePollUseCaseProvider.get(), featureToggleRepositoryProvider.get(), networkRepositoryProvider.get(), pronounsRepositoryProvider.get(), sharedStorageUtilsProvider.get(), dispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call. It neither caches nor validates the Providers.
   */
  public static PollInteractorDelegate_Factory create(
      Provider<VotePollUseCase> votePollUseCaseProvider,
      Provider<UnVotePollUseCase> unVotePollUseCaseProvider,
      Provider<EndPollUseCase> endPollUseCaseProvider,
      Provider<ReactivatePollUseCase> reactivatePollUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PollInteractorDelegate_Factory(votePollUseCaseProvider, unVotePollUseCaseProvider, endPollUseCaseProvider, reactivatePollUseCaseProvider, featureToggleRepositoryProvider, networkRepositoryProvider, pronounsRepositoryProvider, sharedStorageUtilsProvider, dispatcherProvider);
  }

  /**
   * Takes resolved values directly. The parameter order must stay aligned with the
   * PollInteractorDelegate constructor, and the nine parameters must stay in step with the fields,
   * get and create.
   */
  public static PollInteractorDelegate newInstance(VotePollUseCase votePollUseCase,
      UnVotePollUseCase unVotePollUseCase, EndPollUseCase endPollUseCase,
      ReactivatePollUseCase reactivatePollUseCase,
      FeatureToggleRepositoryCo featureToggleRepository, NetworkRepositoryCo networkRepository,
      PronounsRepository pronounsRepository, SharedStorageUtils sharedStorageUtils,
      CoroutineDispatcher dispatcher) {
    return new PollInteractorDelegate(votePollUseCase, unVotePollUseCase, endPollUseCase, reactivatePollUseCase, featureToggleRepository, networkRepository, pronounsRepository, sharedStorageUtils, dispatcher);
  }
}

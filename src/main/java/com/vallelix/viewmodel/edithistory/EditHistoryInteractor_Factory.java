/*
 * Builds EditHistoryInteractor objects for the dependency graph from four providers: an
 * edit-history use case, a feature-toggle repository, a network repository and a pronouns
 * repository. create stores the providers. Each call to get pulls one value from every provider
 * and hands them to newInstance, which calls the interactor's constructor. newInstance can also be
 * called directly with ready-made objects, skipping the providers.
 */
package com.vallelix.viewmodel.edithistory;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.GetEditHistoryUseCase;

import dagger.internal.Provider;

public final class EditHistoryInteractor_Factory implements Provider<EditHistoryInteractor> {
  private final Provider<GetEditHistoryUseCase> editHistoryUseCaseProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory. The providers are stored as given with
   * no null check, so a null provider fails only when get runs.
   */
  private EditHistoryInteractor_Factory(Provider<GetEditHistoryUseCase> editHistoryUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider) {
    this.editHistoryUseCaseProvider = editHistoryUseCaseProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
  }

  @Override
  public EditHistoryInteractor get() {
    // Builds a new interactor on each call. Java evaluates the arguments left to right, so the
    // providers are queried in field order.
    return newInstance(editHistoryUseCaseProvider.get(), featureToggleRepositoryProvider.get(), networkRepositoryProvider.get(), pronounsRepositoryProvider.get());
  }

  public static EditHistoryInteractor_Factory create(
      Provider<GetEditHistoryUseCase> editHistoryUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider) {
    return new EditHistoryInteractor_Factory(editHistoryUseCaseProvider, featureToggleRepositoryProvider, networkRepositoryProvider, pronounsRepositoryProvider);
  }

  public static EditHistoryInteractor newInstance(GetEditHistoryUseCase editHistoryUseCase,
      FeatureToggleRepositoryCo featureToggleRepository, NetworkRepositoryCo networkRepository,
      PronounsRepository pronounsRepository) {
    return new EditHistoryInteractor(editHistoryUseCase, featureToggleRepository, networkRepository, pronounsRepository);
  }
}

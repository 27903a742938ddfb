/*
 * Builds GroupSelectionForRecipientPickerInteractor objects from five collaborators: a group types
 * use case, a recipient groups loading use case, a recipient group repository, a shared preference
 * repository and a NetworkRepositoryCo. create records one provider per collaborator. get resolves
 * each one, casts it to its concrete type, and newInstance runs the constructor. Each get
 * therefore makes a new interactor, while the collaborators' lifetimes stay under their providers'
 * control.
 */
package com.vallelix.feature.groupselection.recipients;

import com.vallelix.storage.repository.RecipientGroupRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.LoadRecipientGroupsUseCase;

import dagger.internal.Provider;

public final class GroupSelectionForRecipientPickerInteractor_Factory implements Provider {
  private final Provider getGroupTypesUseCaseProvider;

  private final Provider loadRecipientGroupsUseCaseProvider;

  private final Provider recipientGroupRepositoryProvider;

  private final Provider sharedPreferenceRepositoryProvider;

  /**
   * Supplies the NetworkRepositoryCo, which is passed last and is named networkRepository at the
   * constructor.
   */
  private final Provider networkRepositoryProvider;

  /**
   * All five parameters share the raw Provider type, so the compiler cannot catch a misordered
   * call. The order must match the constructor: group types, recipient group loading, recipient
   * group repository, shared preferences, network.
   */
  private GroupSelectionForRecipientPickerInteractor_Factory(Provider getGroupTypesUseCaseProvider,
                                                             Provider loadRecipientGroupsUseCaseProvider,
                                                             Provider recipientGroupRepositoryProvider,
                                                             Provider sharedPreferenceRepositoryProvider,
                                                             Provider networkRepositoryProvider) {
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.loadRecipientGroupsUseCaseProvider = loadRecipientGroupsUseCaseProvider;
    this.recipientGroupRepositoryProvider = recipientGroupRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public GroupSelectionForRecipientPickerInteractor get() {
    // A provider that returns a different type causes ClassCastException at its cast. Since the
    // arguments resolve left to right, any failure stops the later providers from being asked.
    return newInstance((GetGroupTypesUseCase) getGroupTypesUseCaseProvider.get(), (LoadRecipientGroupsUseCase) loadRecipientGroupsUseCaseProvider.get(), (RecipientGroupRepository) recipientGroupRepositoryProvider.get(), (SharedPreferenceRepository) sharedPreferenceRepositoryProvider.get(), (NetworkRepositoryCo) networkRepositoryProvider.get());
  }

  public static GroupSelectionForRecipientPickerInteractor_Factory create(Provider getGroupTypesUseCaseProvider,
                                                                          Provider loadRecipientGroupsUseCaseProvider,
                                                                          Provider recipientGroupRepositoryProvider,
                                                                          Provider sharedPreferenceRepositoryProvider,
                                                                          Provider networkRepositoryProvider) {
    return new GroupSelectionForRecipientPickerInteractor_Factory(getGroupTypesUseCaseProvider, loadRecipientGroupsUseCaseProvider, recipientGroupRepositoryProvider, sharedPreferenceRepositoryProvider, networkRepositoryProvider);
  }

  /**
   * Usable without providers when the five collaborators are already in hand. Its arguments go to
   * the constructor unchanged.
   */
  public static GroupSelectionForRecipientPickerInteractor newInstance(
      GetGroupTypesUseCase getGroupTypesUseCase,
      LoadRecipientGroupsUseCase loadRecipientGroupsUseCase,
      RecipientGroupRepository recipientGroupRepository,
      SharedPreferenceRepository sharedPreferenceRepository,
      NetworkRepositoryCo networkRepository) {
    return new GroupSelectionForRecipientPickerInteractor(getGroupTypesUseCase, loadRecipientGroupsUseCase, recipientGroupRepository, sharedPreferenceRepository, networkRepository);
  }
}

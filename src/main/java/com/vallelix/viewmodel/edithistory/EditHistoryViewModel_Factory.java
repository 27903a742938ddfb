/*
 * Builds EditHistoryViewModel objects from a provider of EditHistoryInteractor and a provider of
 * EditHistoryUiMappers. Both are resolved on every get call and passed through newInstance to the
 * view model's constructor.
 */
package com.vallelix.viewmodel.edithistory;

import com.vallelix.ui.models.mappers.EditHistoryUiMappers;

import dagger.internal.Provider;

public final class EditHistoryViewModel_Factory implements Provider<EditHistoryViewModel> {
  private final Provider<EditHistoryInteractor> interactorProvider;

  private final Provider<EditHistoryUiMappers> editHistoryUiMappersProvider;

  private EditHistoryViewModel_Factory(Provider<EditHistoryInteractor> interactorProvider,
      Provider<EditHistoryUiMappers> editHistoryUiMappersProvider) {
    this.interactorProvider = interactorProvider;
    this.editHistoryUiMappersProvider = editHistoryUiMappersProvider;
  }

  @Override
  public EditHistoryViewModel get() {
    // Each call asks both providers again, so whether view models share one interactor depends on
    // how the interactor provider was bound, not on this class.
    return newInstance(interactorProvider.get(), editHistoryUiMappersProvider.get());
  }

  public static EditHistoryViewModel_Factory create(
      Provider<EditHistoryInteractor> interactorProvider,
      Provider<EditHistoryUiMappers> editHistoryUiMappersProvider) {
    return new EditHistoryViewModel_Factory(interactorProvider, editHistoryUiMappersProvider);
  }

  public static EditHistoryViewModel newInstance(EditHistoryInteractor interactor,
      EditHistoryUiMappers editHistoryUiMappers) {
    return new EditHistoryViewModel(interactor, editHistoryUiMappers);
  }
}

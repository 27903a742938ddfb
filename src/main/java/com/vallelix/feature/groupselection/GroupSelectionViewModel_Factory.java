/*
 * Assembles a GroupSelectionViewModel from three view models (people filter, recipient picker,
 * task assignees) and a GroupSelectionInteractor. create keeps four providers, and get draws one
 * value from each and routes them through newInstance. newInstance does the construction and can
 * also be called directly with hand-built dependencies, bypassing the providers.
 */
package com.vallelix.feature.groupselection;

import com.vallelix.feature.groupselection.peoplefilter.GroupSelectionForPeopleFilterViewModel;
import com.vallelix.feature.groupselection.recipients.GroupSelectionForRecipientPickerViewModel;
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionForTaskAssigneesViewModel;

import dagger.internal.Provider;

public final class GroupSelectionViewModel_Factory implements Provider {
  private final Provider peopleFilterViewModelProvider;

  private final Provider recipientPickerViewModelProvider;

  private final Provider taskAssigneesViewModelProvider;

  /**
   * Supplies the GroupSelectionInteractor, which is the fourth and last constructor argument,
   * after the three view model providers.
   */
  private final Provider interactorProvider;

  private GroupSelectionViewModel_Factory(Provider peopleFilterViewModelProvider,
                                          Provider recipientPickerViewModelProvider,
                                          Provider taskAssigneesViewModelProvider,
                                          Provider interactorProvider) {
    this.peopleFilterViewModelProvider = peopleFilterViewModelProvider;
    this.recipientPickerViewModelProvider = recipientPickerViewModelProvider;
    this.taskAssigneesViewModelProvider = taskAssigneesViewModelProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GroupSelectionViewModel get() {
    // Casts each raw provider result to its expected type, so a mismatched binding surfaces as
    // ClassCastException at this call. Values are fetched in this order: people filter, recipient
    // picker, task assignees, interactor.
    return newInstance((GroupSelectionForPeopleFilterViewModel) peopleFilterViewModelProvider.get(), (GroupSelectionForRecipientPickerViewModel) recipientPickerViewModelProvider.get(), (GroupSelectionForTaskAssigneesViewModel) taskAssigneesViewModelProvider.get(), (GroupSelectionInteractor) interactorProvider.get());
  }

  public static GroupSelectionViewModel_Factory create(Provider peopleFilterViewModelProvider,
                                                       Provider recipientPickerViewModelProvider,
                                                       Provider taskAssigneesViewModelProvider,
                                                       Provider interactorProvider) {
    return new GroupSelectionViewModel_Factory(peopleFilterViewModelProvider, recipientPickerViewModelProvider, taskAssigneesViewModelProvider, interactorProvider);
  }

  /**
   * The parameter order here must match both the GroupSelectionViewModel constructor and the order
   * in which get passes the values.
   */
  public static GroupSelectionViewModel newInstance(
      GroupSelectionForPeopleFilterViewModel peopleFilterViewModel,
      GroupSelectionForRecipientPickerViewModel recipientPickerViewModel,
      GroupSelectionForTaskAssigneesViewModel taskAssigneesViewModel,
      GroupSelectionInteractor interactor) {
    return new GroupSelectionViewModel(peopleFilterViewModel, recipientPickerViewModel, taskAssigneesViewModel, interactor);
  }
}

/*
 * Supplies GroupSelectionInteractor instances by combining three interactors: the people-filter,
 * recipient-picker and task-assignee ones. create stores one provider per dependency, and get asks
 * each provider for its value and passes the three to newInstance. newInstance calls the
 * constructor directly, so every get yields a new interactor.
 */
package com.vallelix.feature.groupselection;

import com.vallelix.feature.groupselection.peoplefilter.GroupSelectionForPeopleFilterInteractor;
import com.vallelix.feature.groupselection.recipients.GroupSelectionForRecipientPickerInteractor;
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionForTaskAssigneesInteractor;

import dagger.internal.Provider;

public final class GroupSelectionInteractor_Factory implements Provider {
  private final Provider peopleFilterInteractorProvider;

  private final Provider recipientInteractorProvider;

  private final Provider taskAssigneesInteractorProvider;

  /**
   * This constructor is private, so the static create method is the only way to build this
   * factory. The three providers must be given in the same order as newInstance's parameters.
   */
  private GroupSelectionInteractor_Factory(Provider peopleFilterInteractorProvider,
                                           Provider recipientInteractorProvider,
                                           Provider taskAssigneesInteractorProvider) {
    this.peopleFilterInteractorProvider = peopleFilterInteractorProvider;
    this.recipientInteractorProvider = recipientInteractorProvider;
    this.taskAssigneesInteractorProvider = taskAssigneesInteractorProvider;
  }

  @Override
  public GroupSelectionInteractor get() {
    // Each call of get asks all three providers again, in argument order. Whether the interactor
    // receives shared or fresh dependencies depends on those providers, not on this factory.
    return newInstance((GroupSelectionForPeopleFilterInteractor) peopleFilterInteractorProvider.get(), (GroupSelectionForRecipientPickerInteractor) recipientInteractorProvider.get(), (GroupSelectionForTaskAssigneesInteractor) taskAssigneesInteractorProvider.get());
  }

  public static GroupSelectionInteractor_Factory create(Provider peopleFilterInteractorProvider,
                                                        Provider recipientInteractorProvider,
                                                        Provider taskAssigneesInteractorProvider) {
    return new GroupSelectionInteractor_Factory(peopleFilterInteractorProvider, recipientInteractorProvider, taskAssigneesInteractorProvider);
  }

  public static GroupSelectionInteractor newInstance(
      GroupSelectionForPeopleFilterInteractor peopleFilterInteractor,
      GroupSelectionForRecipientPickerInteractor recipientInteractor,
      GroupSelectionForTaskAssigneesInteractor taskAssigneesInteractor) {
    return new GroupSelectionInteractor(peopleFilterInteractor, recipientInteractor, taskAssigneesInteractor);
  }
}

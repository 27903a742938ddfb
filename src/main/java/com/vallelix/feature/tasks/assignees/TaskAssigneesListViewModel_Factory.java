/*
 * Supplies TaskAssigneesListViewModel objects built from an interactor, a string provider and a
 * date utility. create stores the three providers. get reads each one and passes the values to
 * newInstance, which calls the view model constructor, so each get returns a new view model and
 * none is retained here.
 */
package com.vallelix.feature.tasks.assignees;

import com.vallelix.usecase.StringProvider;
import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

public final class TaskAssigneesListViewModel_Factory implements Provider<TaskAssigneesListViewModel> {
  private final Provider<TaskAssigneesListInteractor> interactorProvider;

  /**
   * Despite lacking the Provider suffix, this field is the provider of StringProvider values, not
   * a StringProvider itself.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private TaskAssigneesListViewModel_Factory(Provider<TaskAssigneesListInteractor> interactorProvider,
      Provider<StringProvider> stringProvider, Provider<DateUtil> dateUtilProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public TaskAssigneesListViewModel get() {
    return newInstance(interactorProvider.get(), stringProvider.get(), dateUtilProvider.get());
  }

  public static TaskAssigneesListViewModel_Factory create(
      Provider<TaskAssigneesListInteractor> interactorProvider,
      Provider<StringProvider> stringProvider, Provider<DateUtil> dateUtilProvider) {
    return new TaskAssigneesListViewModel_Factory(interactorProvider, stringProvider, dateUtilProvider);
  }

  public static TaskAssigneesListViewModel newInstance(TaskAssigneesListInteractor interactor,
      StringProvider stringProvider, DateUtil dateUtil) {
    return new TaskAssigneesListViewModel(interactor, stringProvider, dateUtil);
  }
}

/*
 * Creates GroupSelectionForTaskAssigneesViewModel objects for Dagger from two providers, one for a
 * GroupSelectionUiMapper and one for a GroupSelectionStringProvider. create stores the providers.
 * Each get() pulls one value from each provider, and newInstance passes the two values to the view
 * model constructor.
 */
package com.vallelix.feature.groupselection.taskassignees;

import com.vallelix.feature.groupselection.util.GroupSelectionStringProvider;
import com.vallelix.feature.groupselection.util.GroupSelectionUiMapper;

import dagger.internal.Provider;

public final class GroupSelectionForTaskAssigneesViewModel_Factory implements Provider {
  private final Provider<GroupSelectionUiMapper> groupSelectionUiMapperProvider;

  private final Provider<GroupSelectionStringProvider> groupSelectionStringProvider;

  private GroupSelectionForTaskAssigneesViewModel_Factory(
      Provider<GroupSelectionUiMapper> groupSelectionUiMapperProvider,
      Provider<GroupSelectionStringProvider> groupSelectionStringProvider) {
    this.groupSelectionUiMapperProvider = groupSelectionUiMapperProvider;
    this.groupSelectionStringProvider = groupSelectionStringProvider;
  }

  @Override
  public GroupSelectionForTaskAssigneesViewModel get() {
    // The mapper provider is queried before the string provider, and each call builds a separate
    // view model.
    return newInstance(groupSelectionUiMapperProvider.get(), groupSelectionStringProvider.get());
  }

  public static GroupSelectionForTaskAssigneesViewModel_Factory create(
      Provider<GroupSelectionUiMapper> groupSelectionUiMapperProvider,
      Provider<GroupSelectionStringProvider> groupSelectionStringProvider) {
    return new GroupSelectionForTaskAssigneesViewModel_Factory(groupSelectionUiMapperProvider, groupSelectionStringProvider);
  }

  /**
   * Static path for callers that already hold a mapper and a string provider and need no factory
   * instance.
   */
  public static GroupSelectionForTaskAssigneesViewModel newInstance(
      GroupSelectionUiMapper groupSelectionUiMapper, GroupSelectionStringProvider groupSelectionStringProvider) {
    return new GroupSelectionForTaskAssigneesViewModel(groupSelectionUiMapper, groupSelectionStringProvider);
  }
}

/*
 * Creates GroupSelectionForPeopleFilterViewModel instances from four presentation helpers:
 * recipient strings, icon strings, a UI mapper and group selection strings. create stores one
 * provider per helper, and get pulls one value from each and passes them through newInstance.
 * newInstance only invokes the constructor, so each get call yields a distinct view model object.
 */
package com.vallelix.feature.groupselection.peoplefilter;

import com.vallelix.controller.recipient.RecipientsStringProvider;
import com.vallelix.feature.groupselection.util.GroupSelectionStringProvider;
import com.vallelix.feature.groupselection.util.GroupSelectionUiMapper;
import com.vallelix.usecase.IconStringProvider;

import dagger.internal.Provider;

public final class GroupSelectionForPeopleFilterViewModel_Factory implements Provider {
  /**
   * Despite its name, this field holds a Provider that yields a RecipientsStringProvider, not the
   * RecipientsStringProvider itself.
   */
  private final Provider recipientsStringProvider;

  private final Provider iconStringProvider;

  private final Provider groupSelectionUiMapperProvider;

  private final Provider groupSelectionStringProvider;

  private GroupSelectionForPeopleFilterViewModel_Factory(Provider recipientsStringProvider,
                                                         Provider iconStringProvider,
                                                         Provider groupSelectionUiMapperProvider,
                                                         Provider groupSelectionStringProvider) {
    this.recipientsStringProvider = recipientsStringProvider;
    this.iconStringProvider = iconStringProvider;
    this.groupSelectionUiMapperProvider = groupSelectionUiMapperProvider;
    this.groupSelectionStringProvider = groupSelectionStringProvider;
  }

  @Override
  public GroupSelectionForPeopleFilterViewModel get() {
    // The icon string provider sits second here, unlike the recipient picker view model factory,
    // which takes no icon strings. The four values are fetched left to right, and each is cast to
    // its expected type.
    return newInstance((RecipientsStringProvider) recipientsStringProvider.get(), (IconStringProvider) iconStringProvider.get(), (GroupSelectionUiMapper) groupSelectionUiMapperProvider.get(), (GroupSelectionStringProvider) groupSelectionStringProvider.get());
  }

  public static GroupSelectionForPeopleFilterViewModel_Factory create(Provider recipientsStringProvider,
                                                                     Provider iconStringProvider,
                                                                     Provider groupSelectionUiMapperProvider,
                                                                     Provider groupSelectionStringProvider) {
    return new GroupSelectionForPeopleFilterViewModel_Factory(recipientsStringProvider, iconStringProvider, groupSelectionUiMapperProvider, groupSelectionStringProvider);
  }

  /**
   * Direct construction path that skips the providers. The arguments must follow the view model
   * constructor's order.
   */
  public static GroupSelectionForPeopleFilterViewModel newInstance(
      RecipientsStringProvider recipientsStringProvider, IconStringProvider iconStringProvider,
      GroupSelectionUiMapper groupSelectionUiMapper,
      GroupSelectionStringProvider groupSelectionStringProvider) {
    return new GroupSelectionForPeopleFilterViewModel(recipientsStringProvider, iconStringProvider, groupSelectionUiMapper, groupSelectionStringProvider);
  }
}

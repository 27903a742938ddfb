/*
 * Produces GroupSelectionForRecipientPickerViewModel instances from three helpers: recipient
 * strings, a group selection UI mapper and group selection strings. create stores their providers,
 * and get draws one of each. newInstance then calls the constructor, so every get returns a fresh
 * view model.
 */
package com.vallelix.feature.groupselection.recipients;

import com.vallelix.controller.recipient.RecipientsStringProvider;
import com.vallelix.feature.groupselection.util.GroupSelectionStringProvider;
import com.vallelix.feature.groupselection.util.GroupSelectionUiMapper;

import dagger.internal.Provider;

public final class GroupSelectionForRecipientPickerViewModel_Factory implements Provider {
  /**
   * The field name lacks a Provider suffix, but it holds a provider of RecipientsStringProvider,
   * whose result get casts.
   */
  private final Provider recipientsStringProvider;

  private final Provider groupSelectionUiMapperProvider;

  private final Provider groupSelectionStringProvider;

  private GroupSelectionForRecipientPickerViewModel_Factory(Provider recipientsStringProvider,
                                                            Provider groupSelectionUiMapperProvider,
                                                            Provider groupSelectionStringProvider) {
    this.recipientsStringProvider = recipientsStringProvider;
    this.groupSelectionUiMapperProvider = groupSelectionUiMapperProvider;
    this.groupSelectionStringProvider = groupSelectionStringProvider;
  }

  @Override
  public GroupSelectionForRecipientPickerViewModel get() {
    // The three values are resolved left to right and cast. No icon string helper is needed here,
    // unlike in the people filter view model factory.
    return newInstance((RecipientsStringProvider) recipientsStringProvider.get(), (GroupSelectionUiMapper) groupSelectionUiMapperProvider.get(), (GroupSelectionStringProvider) groupSelectionStringProvider.get());
  }

  public static GroupSelectionForRecipientPickerViewModel_Factory create(Provider recipientsStringProvider,
                                                                         Provider groupSelectionUiMapperProvider,
                                                                         Provider groupSelectionStringProvider) {
    return new GroupSelectionForRecipientPickerViewModel_Factory(recipientsStringProvider, groupSelectionUiMapperProvider, groupSelectionStringProvider);
  }

  /**
   * The parameter order follows the view model constructor and matches the order used in get.
   */
  public static GroupSelectionForRecipientPickerViewModel newInstance(
      RecipientsStringProvider recipientsStringProvider,
      GroupSelectionUiMapper groupSelectionUiMapper,
      GroupSelectionStringProvider groupSelectionStringProvider) {
    return new GroupSelectionForRecipientPickerViewModel(recipientsStringProvider, groupSelectionUiMapper, groupSelectionStringProvider);
  }
}

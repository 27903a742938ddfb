/*
 * Builds GroupSelectionUiMapper objects for Dagger from three providers: an IconStringProvider, a
 * RecipientsStringProvider and a GroupSelectionStringProvider, which is the type produced by
 * GroupSelectionStringProvider_Factory. create stores the providers. Each get() resolves all three
 * and forwards them to newInstance, which calls the mapper constructor.
 */
package com.vallelix.feature.groupselection.util;

import com.vallelix.controller.recipient.RecipientsStringProvider;
import com.vallelix.usecase.IconStringProvider;

import dagger.internal.Provider;

public final class GroupSelectionUiMapper_Factory implements Provider {
  private final Provider<IconStringProvider> iconStringProvider;

  private final Provider<RecipientsStringProvider> recipientsStringProvider;

  /**
   * This provider is resolved only inside get(), so no GroupSelectionStringProvider is requested
   * until a mapper is actually built.
   */
  private final Provider<GroupSelectionStringProvider> groupSelectionStringProvider;

  private GroupSelectionUiMapper_Factory(Provider<IconStringProvider> iconStringProvider,
      Provider<RecipientsStringProvider> recipientsStringProvider,
      Provider<GroupSelectionStringProvider> groupSelectionStringProvider) {
    this.iconStringProvider = iconStringProvider;
    this.recipientsStringProvider = recipientsStringProvider;
    this.groupSelectionStringProvider = groupSelectionStringProvider;
  }

  @Override
  public GroupSelectionUiMapper get() {
    // Builds a new mapper on each call; the icon provider is asked first, then the recipients
    // provider and then the group-selection provider.
    return newInstance(iconStringProvider.get(), recipientsStringProvider.get(), groupSelectionStringProvider.get());
  }

  public static GroupSelectionUiMapper_Factory create(
      Provider<IconStringProvider> iconStringProvider,
      Provider<RecipientsStringProvider> recipientsStringProvider,
      Provider<GroupSelectionStringProvider> groupSelectionStringProvider) {
    return new GroupSelectionUiMapper_Factory(iconStringProvider, recipientsStringProvider, groupSelectionStringProvider);
  }

  public static GroupSelectionUiMapper newInstance(IconStringProvider iconStringProvider,
      RecipientsStringProvider recipientsStringProvider,
      GroupSelectionStringProvider groupSelectionStringProvider) {
    return new GroupSelectionUiMapper(iconStringProvider, recipientsStringProvider, groupSelectionStringProvider);
  }
}

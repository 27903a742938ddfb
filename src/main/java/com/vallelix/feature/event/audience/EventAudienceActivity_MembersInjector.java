/*
 * Sets the sharedStorageUtils field on an existing EventAudienceActivity. create wraps a provider,
 * and each injectMembers call takes one value from it and writes it through the static
 * injectSharedStorageUtils. That method can also be called on its own with a value in hand.
 */
package com.vallelix.feature.event.audience;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EventAudienceActivity_MembersInjector implements MembersInjector<EventAudienceActivity> {
  private final Provider sharedStorageUtilsProvider;

  private EventAudienceActivity_MembersInjector(Provider sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public void injectMembers(EventAudienceActivity instance) {
    injectSharedStorageUtils(instance, (SharedStorageUtils) sharedStorageUtilsProvider.get());
  }

  public static MembersInjector<EventAudienceActivity> create(Provider sharedStorageUtilsProvider) {
    return new EventAudienceActivity_MembersInjector(sharedStorageUtilsProvider);
  }

  public static void injectSharedStorageUtils(EventAudienceActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    // Overwrites any value already in the field, so calling injectMembers twice leaves the second
    // provider value in place.
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}

/*
 * Produces NotificationSettingMapper objects for Dagger: get() resolves a Context from its
 * provider, and newInstance() passes it to the mapper constructor.
 */
package com.vallelix.feature.settings.notification;

import android.content.Context;

import dagger.internal.Provider;

public final class NotificationSettingMapper_Factory implements Provider<NotificationSettingMapper> {
  private final Provider<Context> contextProvider;

  private NotificationSettingMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationSettingMapper get() {
    // Each call builds a separate mapper, and the Context is fetched anew instead of being cached
    // in this factory.
    return newInstance(contextProvider.get());
  }

  public static NotificationSettingMapper_Factory create(
      Provider<Context> contextProvider) {
    return new NotificationSettingMapper_Factory(contextProvider);
  }

  public static NotificationSettingMapper newInstance(Context context) {
    return new NotificationSettingMapper(context);
  }
}

/*
 * Produces EventReminderSettingsMapper objects for Dagger from an Android Context provider; get()
 * resolves the Context and newInstance() passes it to the mapper constructor.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder;

import android.content.Context;

import dagger.internal.Provider;

public final class EventReminderSettingsMapper_Factory implements Provider<EventReminderSettingsMapper> {
  private final Provider<Context> contextProvider;

  private EventReminderSettingsMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventReminderSettingsMapper get() {
    // Returns a new mapper on each call, holding whichever Context the provider supplies at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static EventReminderSettingsMapper_Factory create(
      Provider<Context> contextProvider) {
    return new EventReminderSettingsMapper_Factory(contextProvider);
  }

  public static EventReminderSettingsMapper newInstance(Context context) {
    return new EventReminderSettingsMapper(context);
  }
}

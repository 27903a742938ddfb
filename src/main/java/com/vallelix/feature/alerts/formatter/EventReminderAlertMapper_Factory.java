/*
 * Supplies EventReminderAlertMapper instances through Dagger's Provider interface, building each
 * one from a Context taken from the wrapped context provider.
 */
package com.vallelix.feature.alerts.formatter;

import android.content.Context;

import dagger.internal.Provider;

public final class EventReminderAlertMapper_Factory implements Provider<EventReminderAlertMapper> {
    private final Provider<Context> contextProvider;

    private EventReminderAlertMapper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public EventReminderAlertMapper get() {
        // A context is fetched on every call, and each get() creates a new mapper.
        return newInstance(contextProvider.get());
    }

    public static EventReminderAlertMapper_Factory create(Provider<Context> contextProvider) {
        return new EventReminderAlertMapper_Factory(contextProvider);
    }

    public static EventReminderAlertMapper newInstance(Context context) {
        return new EventReminderAlertMapper(context);
    }
}

/*
 * Declares the activity-scoped entry point through which the Hilt activity component injects
 * DefaultEventReminderSettingsActivity. Hilt_DefaultEventReminderSettingsActivity casts its
 * component to this interface and calls its one method from inject.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DefaultEventReminderSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DefaultEventReminderSettingsActivity_GeneratedInjector {
  void injectDefaultEventReminderSettingsActivity(DefaultEventReminderSettingsActivity defaultEventReminderSettingsActivity);
}

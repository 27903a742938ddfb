/*
 * Declares the entry point through which the activity-scoped Hilt component injects
 * GroupNotificationSettingsActivity; the activity's base class casts its component to this
 * interface and calls the method once.
 */
package com.vallelix.feature.settings.notification.group;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GroupNotificationSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GroupNotificationSettingsActivity_GeneratedInjector {
  void injectGroupNotificationSettingsActivity(GroupNotificationSettingsActivity groupNotificationSettingsActivity);
}

/*
 * Declares the entry point through which the fragment-scoped Hilt component injects
 * GroupNotificationSettingsFragment; the fragment's base class casts its component to this
 * interface and calls the method once.
 */
package com.vallelix.feature.settings.notification.group;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GroupNotificationSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GroupNotificationSettingsFragment_GeneratedInjector {
  void injectGroupNotificationSettingsFragment(GroupNotificationSettingsFragment groupNotificationSettingsFragment);
}

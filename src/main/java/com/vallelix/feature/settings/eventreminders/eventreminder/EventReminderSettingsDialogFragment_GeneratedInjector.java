/*
 * Declares the fragment-scoped entry point through which the Hilt fragment component injects
 * EventReminderSettingsDialogFragment. Its Hilt base dialog casts the component to this interface
 * inside an inject guarded to run once.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventReminderSettingsDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventReminderSettingsDialogFragment_GeneratedInjector {
  void injectEventReminderSettingsDialogFragment(EventReminderSettingsDialogFragment eventReminderSettingsDialogFragment);
}

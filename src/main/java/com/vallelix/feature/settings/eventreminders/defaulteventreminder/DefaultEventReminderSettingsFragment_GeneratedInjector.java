/*
 * Declares the fragment-scoped entry point through which the Hilt fragment component injects
 * DefaultEventReminderSettingsFragment. The fragment's Hilt base class casts its component to this
 * interface inside inject, which a flag limits to one run.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DefaultEventReminderSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DefaultEventReminderSettingsFragment_GeneratedInjector {
  void injectDefaultEventReminderSettingsFragment(DefaultEventReminderSettingsFragment defaultEventReminderSettingsFragment);
}

/*
 * Entry point installed in FragmentComponent; Hilt_DndSettingsFragment.inject casts its component
 * to this interface to inject DndSettingsFragment.
 */
package com.vallelix.feature.settings.dnd;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DndSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DndSettingsFragment_GeneratedInjector {
  void injectDndSettingsFragment(DndSettingsFragment dndSettingsFragment);
}

/*
 * Entry point the fragment component provides, used once by the fragment base class to inject its
 * fields.
 */
package com.vallelix.feature.groupselection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GroupSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GroupSelectionFragment_GeneratedInjector {
  void injectGroupSelectionFragment(GroupSelectionFragment groupSelectionFragment);
}

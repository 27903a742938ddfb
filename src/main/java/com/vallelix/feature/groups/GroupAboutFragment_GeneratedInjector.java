/*
 * Entry point installed in the fragment component, which implements it;
 * Hilt_GroupAboutFragment.inject casts its component to this type.
 */
package com.vallelix.feature.groups;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GroupAboutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GroupAboutFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members.
   */
  void injectGroupAboutFragment(GroupAboutFragment groupAboutFragment);
}

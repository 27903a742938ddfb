/*
 * Entry point in the fragment component through which that component injects
 * ProfileContactInfoFragment.
 */
package com.vallelix.feature.settings.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileContactInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileContactInfoFragment_GeneratedInjector {
  /**
   * Sets the injected members of an existing fragment instance, before they are used.
   */
  void injectProfileContactInfoFragment(ProfileContactInfoFragment profileContactInfoFragment);
}

/*
 * Entry point in the fragment component through which that component injects ProfileInfoFragment.
 */
package com.vallelix.feature.settings.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileInfoFragment_GeneratedInjector {
  /**
   * Fills the injected members of an existing ProfileInfoFragment instance.
   */
  void injectProfileInfoFragment(ProfileInfoFragment profileInfoFragment);
}

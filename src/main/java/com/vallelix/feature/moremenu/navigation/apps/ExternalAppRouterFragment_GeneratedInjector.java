/*
 * Entry point in the fragment component whose one method fills ExternalAppRouterFragment's
 * injected members; Hilt_ExternalAppRouterFragment casts its component to this type to reach it.
 */
package com.vallelix.feature.moremenu.navigation.apps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExternalAppRouterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExternalAppRouterFragment_GeneratedInjector {
  void injectExternalAppRouterFragment(ExternalAppRouterFragment externalAppRouterFragment);
}

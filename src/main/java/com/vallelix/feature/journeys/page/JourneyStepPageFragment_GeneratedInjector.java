/*
 * Hilt entry point in FragmentComponent; Hilt_JourneyStepPageFragment.inject casts its component
 * to this interface and passes the fragment in for members injection.
 */
package com.vallelix.feature.journeys.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JourneyStepPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JourneyStepPageFragment_GeneratedInjector {
  void injectJourneyStepPageFragment(JourneyStepPageFragment journeyStepPageFragment);
}

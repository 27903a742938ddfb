/*
 * Hilt entry point installed in FragmentComponent; Hilt_JourneyStepsFragment.inject() casts its
 * component to this interface to inject the fragment's members.
 */
package com.vallelix.feature.journeys.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JourneyStepsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JourneyStepsFragment_GeneratedInjector {
  void injectJourneyStepsFragment(JourneyStepsFragment journeyStepsFragment);
}

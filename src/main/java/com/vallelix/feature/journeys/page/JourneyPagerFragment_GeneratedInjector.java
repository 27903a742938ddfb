/*
 * Hilt entry point in FragmentComponent; Hilt_JourneyPagerFragment.inject casts its component to
 * this interface and calls it to fill the fragment's members.
 */
package com.vallelix.feature.journeys.page;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JourneyPagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JourneyPagerFragment_GeneratedInjector {
  void injectJourneyPagerFragment(JourneyPagerFragment journeyPagerFragment);
}

/*
 * Hilt entry point installed in FragmentComponent, so that component implements it; calling its
 * one method with a JourneyOverviewFragment fills that fragment's injected members.
 */
package com.vallelix.feature.journeys.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JourneyOverviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JourneyOverviewFragment_GeneratedInjector {
  void injectJourneyOverviewFragment(JourneyOverviewFragment journeyOverviewFragment);
}

/*
 * Hilt entry point installed in FragmentComponent; Hilt_JourneyListFragment.inject() casts its
 * component to this interface to inject the fragment's members.
 */
package com.vallelix.feature.journeys.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JourneyListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JourneyListFragment_GeneratedInjector {
  void injectJourneyListFragment(JourneyListFragment journeyListFragment);
}

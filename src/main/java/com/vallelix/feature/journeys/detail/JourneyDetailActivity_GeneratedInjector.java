/*
 * Hilt entry point installed in ActivityComponent; Hilt_JourneyDetailActivity.inject() casts its
 * component to this interface to inject the activity's members.
 */
package com.vallelix.feature.journeys.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JourneyDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JourneyDetailActivity_GeneratedInjector {
  void injectJourneyDetailActivity(JourneyDetailActivity journeyDetailActivity);
}

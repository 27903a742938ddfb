/*
 * Hilt entry point installed in ActivityComponent; Hilt_JourneyCenterActivity.inject() casts its
 * component to this interface to inject the activity's members.
 */
package com.vallelix.feature.journeys.center;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JourneyCenterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JourneyCenterActivity_GeneratedInjector {
  void injectJourneyCenterActivity(JourneyCenterActivity journeyCenterActivity);
}

/*
 * Entry point in Hilt's activity component. Its method sets the injected fields of a
 * FeatureAnnouncementsActivity once the component is cast to this interface.
 */
package com.vallelix.feature.featureannouncements;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeatureAnnouncementsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FeatureAnnouncementsActivity_GeneratedInjector {
  void injectFeatureAnnouncementsActivity(FeatureAnnouncementsActivity featureAnnouncementsActivity);
}

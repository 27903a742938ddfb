/*
 * Hilt entry point installed in the activity component; Hilt_NewFeaturesActivity casts its
 * generated component to it and calls injectNewFeaturesActivity to fill the activity's fields.
 */
package com.vallelix.feature.featureannouncements.newfeatures;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewFeaturesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewFeaturesActivity_GeneratedInjector {
  void injectNewFeaturesActivity(NewFeaturesActivity newFeaturesActivity);
}

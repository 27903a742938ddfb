/*
 * Entry point installed in the activity component. Its one method lets a MediaSettingsActivity
 * instance have its fields injected from that component.
 */
package com.vallelix.feature.settings.media;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MediaSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MediaSettingsActivity_GeneratedInjector {
  void injectMediaSettingsActivity(MediaSettingsActivity mediaSettingsActivity);
}

/*
 * Entry point installed in the activity component. Hilt_ExternalWebAppActivity's injection calls
 * its method to fill an ExternalWebAppActivity's injected fields.
 */
package com.vallelix.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExternalWebAppActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExternalWebAppActivity_GeneratedInjector {
  void injectExternalWebAppActivity(ExternalWebAppActivity externalWebAppActivity);
}

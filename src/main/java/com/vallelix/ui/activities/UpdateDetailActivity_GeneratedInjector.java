/*
 * Activity component entry point for UpdateDetailActivity; the component's implementation of the
 * one method assigns the activity's injected members when it is called.
 */
package com.vallelix.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UpdateDetailActivity_GeneratedInjector {
  void injectUpdateDetailActivity(UpdateDetailActivity updateDetailActivity);
}

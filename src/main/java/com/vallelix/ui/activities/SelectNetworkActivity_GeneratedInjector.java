/*
 * Installed in the activity component, this entry point carries the one method through which a
 * SelectNetworkActivity instance receives its injected members from that component.
 */
package com.vallelix.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectNetworkActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectNetworkActivity_GeneratedInjector {
  void injectSelectNetworkActivity(SelectNetworkActivity selectNetworkActivity);
}

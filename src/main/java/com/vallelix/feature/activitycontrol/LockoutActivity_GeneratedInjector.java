/*
 * Declares the Hilt entry point, installed in the activity component, that injects
 * LockoutActivity's fields; Hilt_LockoutActivity calls it once.
 */
package com.vallelix.feature.activitycontrol;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LockoutActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LockoutActivity_GeneratedInjector {
  void injectLockoutActivity(LockoutActivity lockoutActivity);
}

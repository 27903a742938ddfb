/*
 * Declares the Hilt entry point, installed in the activity component, that injects
 * ActivateAccountActivity's fields. Hilt_ActivateAccountActivity casts its component to this
 * interface and calls it once.
 */
package com.vallelix.feature.activation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ActivateAccountActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivateAccountActivity_GeneratedInjector {
  void injectActivateAccountActivity(ActivateAccountActivity activateAccountActivity);
}

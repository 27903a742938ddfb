/*
 * Hilt entry point in the activity component with one method that injects an
 * EmailConfirmationActivity's fields; Hilt_EmailConfirmationActivity.inject casts its component to
 * this interface to call it.
 */
package com.vallelix.feature.emailconfirmation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmailConfirmationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EmailConfirmationActivity_GeneratedInjector {
  void injectEmailConfirmationActivity(EmailConfirmationActivity emailConfirmationActivity);
}

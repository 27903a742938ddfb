/*
 * Declares the member injection method that Hilt's activity component provides for
 * OrganizationActivity; calling injectOrganizationActivity with an activity fills its injected
 * members from that component.
 */
package com.vallelix.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrganizationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrganizationActivity_GeneratedInjector {
  void injectOrganizationActivity(OrganizationActivity organizationActivity);
}

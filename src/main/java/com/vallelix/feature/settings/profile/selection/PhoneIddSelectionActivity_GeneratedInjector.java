/*
 * Entry point in the activity component. Hilt_PhoneIddSelectionActivity casts the component to it
 * and calls injectPhoneIddSelectionActivity to fill the activity's @Inject fields.
 */
package com.vallelix.feature.settings.profile.selection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhoneIddSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhoneIddSelectionActivity_GeneratedInjector {
  void injectPhoneIddSelectionActivity(PhoneIddSelectionActivity phoneIddSelectionActivity);
}

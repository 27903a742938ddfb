/*
 * Entry point in the activity component. Hilt_PronounSelectionActivity casts the component to it
 * and calls injectPronounSelectionActivity to fill the activity's @Inject fields.
 */
package com.vallelix.feature.settings.profile.selection.pronouns;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PronounSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PronounSelectionActivity_GeneratedInjector {
  void injectPronounSelectionActivity(PronounSelectionActivity pronounSelectionActivity);
}

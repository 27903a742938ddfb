/*
 * Entry point the activity component provides, used once by the activity base class to inject its
 * fields.
 */
package com.vallelix.feature.groupselection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GroupSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GroupSelectionActivity_GeneratedInjector {
  void injectGroupSelectionActivity(GroupSelectionActivity groupSelectionActivity);
}

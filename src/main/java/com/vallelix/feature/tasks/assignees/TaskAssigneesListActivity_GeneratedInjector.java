/*
 * Entry point on the activity component; the base activity casts its component to this interface
 * and calls it to inject TaskAssigneesListActivity.
 */
package com.vallelix.feature.tasks.assignees;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskAssigneesListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TaskAssigneesListActivity_GeneratedInjector {
  void injectTaskAssigneesListActivity(TaskAssigneesListActivity taskAssigneesListActivity);
}

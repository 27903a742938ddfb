/*
 * Entry point in the fragment component whose single method injects the tasks list fragment. The
 * base class calls it after casting the component.
 */
package com.vallelix.feature.tasks.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TasksListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TasksListFragment_GeneratedInjector {
  void injectTasksListFragment(TasksListFragment tasksListFragment);
}

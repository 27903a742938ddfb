/*
 * Declares the entry point in the fragment component with one method that injects a
 * TaskStatusFilterListFragment; Hilt_TaskStatusFilterListFragment.inject casts the component to
 * this type.
 */
package com.vallelix.feature.tasks.filterselector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskStatusFilterListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TaskStatusFilterListFragment_GeneratedInjector {
  void injectTaskStatusFilterListFragment(TaskStatusFilterListFragment taskStatusFilterListFragment);
}

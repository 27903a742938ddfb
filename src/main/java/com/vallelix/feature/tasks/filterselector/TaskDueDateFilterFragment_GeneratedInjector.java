/*
 * Declares the entry point, installed in the fragment component, whose one method fills a
 * TaskDueDateFilterFragment's injected members; Hilt_TaskDueDateFilterFragment.inject casts the
 * component to it.
 */
package com.vallelix.feature.tasks.filterselector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskDueDateFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TaskDueDateFilterFragment_GeneratedInjector {
  void injectTaskDueDateFilterFragment(TaskDueDateFilterFragment taskDueDateFilterFragment);
}

package com.vallelix.feature.tasks.filterselector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskDueDateFilterListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TaskDueDateFilterListFragment_GeneratedInjector {
  void injectTaskDueDateFilterListFragment(TaskDueDateFilterListFragment taskDueDateFilterListFragment);
}

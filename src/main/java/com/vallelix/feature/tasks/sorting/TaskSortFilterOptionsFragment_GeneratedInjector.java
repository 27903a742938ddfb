/*
 * Entry point installed in the fragment component. Its one method injects the sort and filter
 * options fragment and is called by the base class once the component is cast to it.
 */
package com.vallelix.feature.tasks.sorting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskSortFilterOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TaskSortFilterOptionsFragment_GeneratedInjector {
  void injectTaskSortFilterOptionsFragment(TaskSortFilterOptionsFragment taskSortFilterOptionsFragment);
}

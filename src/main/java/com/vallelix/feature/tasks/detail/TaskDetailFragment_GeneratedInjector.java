/*
 * Entry point in the fragment component. Hilt_TaskDetailFragment casts its component to this type
 * and calls injectTaskDetailFragment to fill the fragment's injected members.
 */
package com.vallelix.feature.tasks.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TaskDetailFragment_GeneratedInjector {
  void injectTaskDetailFragment(TaskDetailFragment taskDetailFragment);
}

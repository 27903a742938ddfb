/*
 * Entry point on the fragment component; the base fragment casts its component to this interface
 * and calls it to inject TaskAssigneesListFragment.
 */
package com.vallelix.feature.tasks.assignees;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskAssigneesListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TaskAssigneesListFragment_GeneratedInjector {
  void injectTaskAssigneesListFragment(TaskAssigneesListFragment taskAssigneesListFragment);
}

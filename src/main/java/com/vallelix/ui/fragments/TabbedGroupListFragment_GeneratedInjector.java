/*
 * Installed in Hilt's fragment component, so that component implements it and
 * Hilt_TabbedGroupListFragment can inject through it.
 */
package com.vallelix.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TabbedGroupListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TabbedGroupListFragment_GeneratedInjector {
  void injectTabbedGroupListFragment(TabbedGroupListFragment tabbedGroupListFragment);
}

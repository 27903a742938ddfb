/*
 * Entry point installed in the fragment component, which implements it;
 * Hilt_NetworkFilesListFragment.inject casts its component to this type.
 */
package com.vallelix.feature.file.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NetworkFilesListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NetworkFilesListFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members.
   */
  void injectNetworkFilesListFragment(NetworkFilesListFragment networkFilesListFragment);
}

/*
 * Declares the hook that the fragment component offers for filling FilesListFragment's @Inject
 * fields.
 */
package com.vallelix.feature.file.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FilesListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FilesListFragment_GeneratedInjector {
  /**
   * Called once by the fragment's base class to inject it.
   */
  void injectFilesListFragment(FilesListFragment filesListFragment);
}

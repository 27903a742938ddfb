/*
 * Installed in the fragment component, which then implements it for ComposeCommentFragment
 * injection.
 */
package com.vallelix.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeCommentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeCommentFragment_GeneratedInjector {
  /**
   * Hilt_ComposeCommentFragment casts its component to this type to call it.
   */
  void injectComposeCommentFragment(ComposeCommentFragment composeCommentFragment);
}

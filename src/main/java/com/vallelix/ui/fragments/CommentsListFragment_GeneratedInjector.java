/*
 * Entry point installed in the fragment component, so that component implements it and can inject
 * a CommentsListFragment.
 */
package com.vallelix.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommentsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CommentsListFragment_GeneratedInjector {
  /**
   * Called from Hilt_CommentsListFragment.inject() after it casts the component.
   */
  void injectCommentsListFragment(CommentsListFragment commentsListFragment);
}

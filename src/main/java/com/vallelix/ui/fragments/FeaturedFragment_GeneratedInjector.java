/*
 * Installing this in the fragment component makes the component implement it, giving a method that
 * injects a FeaturedFragment's members.
 */
package com.vallelix.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeaturedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeaturedFragment_GeneratedInjector {
  void injectFeaturedFragment(FeaturedFragment featuredFragment);
}

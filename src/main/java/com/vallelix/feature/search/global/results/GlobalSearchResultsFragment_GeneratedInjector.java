/*
 * Fragment component entry point: Hilt_GlobalSearchResultsFragment casts its component to this
 * interface and calls the method with itself to inject GlobalSearchResultsFragment.
 */
package com.vallelix.feature.search.global.results;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GlobalSearchResultsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GlobalSearchResultsFragment_GeneratedInjector {
  void injectGlobalSearchResultsFragment(GlobalSearchResultsFragment globalSearchResultsFragment);
}

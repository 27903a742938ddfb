/*
 * Entry point in the fragment component. Hilt_GlobalSearchDrilldownFragment casts its component to
 * this interface and passes itself to the method, which fills the drilldown fragment's injected
 * fields.
 */
package com.vallelix.feature.search.global.drilldown;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GlobalSearchDrilldownFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GlobalSearchDrilldownFragment_GeneratedInjector {
  void injectGlobalSearchDrilldownFragment(GlobalSearchDrilldownFragment globalSearchDrilldownFragment);
}

/*
 * Hilt entry point installed in the fragment component rather than an activity component; the
 * component implements injectCustomPageFragment to fill the fragment's injected members.
 */
package com.vallelix.ui.activities.custompage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomPageFragment_GeneratedInjector {
  void injectCustomPageFragment(CustomPageFragment customPageFragment);
}

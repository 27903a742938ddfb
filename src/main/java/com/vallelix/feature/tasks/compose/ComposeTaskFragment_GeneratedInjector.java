/*
 * Entry point installed in FragmentComponent whose single method lets that component inject a
 * ComposeTaskFragment's dependencies.
 */
package com.vallelix.feature.tasks.compose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeTaskFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeTaskFragment_GeneratedInjector {
  void injectComposeTaskFragment(ComposeTaskFragment composeTaskFragment);
}

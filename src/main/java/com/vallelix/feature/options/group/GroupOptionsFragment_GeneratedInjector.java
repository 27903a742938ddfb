/*
 * Hilt entry point in the fragment component; its single method fills the @Inject fields of a
 * GroupOptionsFragment when the fragment is attached.
 */
package com.vallelix.feature.options.group;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GroupOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GroupOptionsFragment_GeneratedInjector {
  void injectGroupOptionsFragment(GroupOptionsFragment groupOptionsFragment);
}

/*
 * Hilt entry point installed in the fragment component; Hilt_NewFeaturesFragment casts its
 * generated component to it and calls injectNewFeaturesFragment to fill the fragment's fields.
 */
package com.vallelix.feature.featureannouncements.newfeatures;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewFeaturesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewFeaturesFragment_GeneratedInjector {
  void injectNewFeaturesFragment(NewFeaturesFragment newFeaturesFragment);
}

/*
 * Hilt entry point in FragmentComponent; Hilt_JourneyCompletionDialogFragment.inject casts its
 * component to this interface and calls it with the dialog fragment to fill its members.
 */
package com.vallelix.feature.journeys.page.completion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JourneyCompletionDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JourneyCompletionDialogFragment_GeneratedInjector {
  void injectJourneyCompletionDialogFragment(JourneyCompletionDialogFragment journeyCompletionDialogFragment);
}

/*
 * Declares the hook that the fragment component offers for filling FeedbackBottomSheet's @Inject
 * fields.
 */
package com.vallelix.feature.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeedbackBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedbackBottomSheet_GeneratedInjector {
  /**
   * Called once from Hilt_FeedbackBottomSheet.inject().
   */
  void injectFeedbackBottomSheet(FeedbackBottomSheet feedbackBottomSheet);
}

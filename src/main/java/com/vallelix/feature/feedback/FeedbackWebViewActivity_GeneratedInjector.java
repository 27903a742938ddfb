/*
 * Declares the hook that the activity component offers for filling FeedbackWebViewActivity's
 * @Inject fields.
 */
package com.vallelix.feature.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeedbackWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FeedbackWebViewActivity_GeneratedInjector {
  /**
   * Called from Hilt_FeedbackWebViewActivity.inject() after it casts the component to this type.
   */
  void injectFeedbackWebViewActivity(FeedbackWebViewActivity feedbackWebViewActivity);
}

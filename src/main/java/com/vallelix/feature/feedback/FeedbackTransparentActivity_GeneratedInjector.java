/*
 * Declares the hook that the activity component offers for filling FeedbackTransparentActivity's
 * @Inject fields.
 */
package com.vallelix.feature.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeedbackTransparentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FeedbackTransparentActivity_GeneratedInjector {
  /**
   * Called from Hilt_FeedbackTransparentActivity.inject() after it casts the component to this
   * type.
   */
  void injectFeedbackTransparentActivity(FeedbackTransparentActivity feedbackTransparentActivity);
}

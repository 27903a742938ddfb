/*
 * Declares the hook that the activity component offers for filling FullscreenImageActivity's
 * @Inject fields.
 */
package com.vallelix.feature.file.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullscreenImageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FullscreenImageActivity_GeneratedInjector {
  /**
   * Called from Hilt_FullscreenImageActivity.inject() after it casts the component to this type.
   */
  void injectFullscreenImageActivity(FullscreenImageActivity fullscreenImageActivity);
}

/*
 * Entry point installed in the activity component, which implements it;
 * Hilt_FilePreviewActivity.inject casts its component to this type.
 */
package com.vallelix.feature.filepreview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FilePreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FilePreviewActivity_GeneratedInjector {
  /**
   * Sets the activity's injected members.
   */
  void injectFilePreviewActivity(FilePreviewActivity filePreviewActivity);
}

/*
 * Declares the hook that the activity component offers for filling FilesActivity's @Inject fields.
 */
package com.vallelix.feature.file.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FilesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FilesActivity_GeneratedInjector {
  /**
   * Called once by the activity's base class to inject it.
   */
  void injectFilesActivity(FilesActivity filesActivity);
}

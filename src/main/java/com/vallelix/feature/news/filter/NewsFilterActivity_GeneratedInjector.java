/*
 * Hilt entry point in the activity component; its single method fills the @Inject fields of a
 * NewsFilterActivity, such as the feature toggle repository.
 */
package com.vallelix.feature.news.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsFilterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewsFilterActivity_GeneratedInjector {
  void injectNewsFilterActivity(NewsFilterActivity newsFilterActivity);
}

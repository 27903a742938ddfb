/*
 * Entry point on the activity component through which Hilt_GlobalSearchDetailActivity injects
 * GlobalSearchDetailActivity. Its inject method casts the component to this type and passes the
 * activity in, once per instance.
 */
package com.vallelix.feature.search.global;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GlobalSearchDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GlobalSearchDetailActivity_GeneratedInjector {
  void injectGlobalSearchDetailActivity(GlobalSearchDetailActivity globalSearchDetailActivity);
}

/*
 * Entry point in the activity component whose one method fills MoreMenuNavigationActivity's
 * injected members; Hilt_MoreMenuNavigationActivity casts its component to this type to call it.
 */
package com.vallelix.feature.moremenu.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MoreMenuNavigationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MoreMenuNavigationActivity_GeneratedInjector {
  void injectMoreMenuNavigationActivity(MoreMenuNavigationActivity moreMenuNavigationActivity);
}

/*
 * Hilt entry point in the activity component. The generated component implements it, and
 * injectUserActivity fills the @Inject members of a UserActivity.
 */
package com.vallelix.feature.user.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserActivity_GeneratedInjector {
  void injectUserActivity(UserActivity userActivity);
}

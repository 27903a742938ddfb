/*
 * Hilt entry point installed in the activity component; its single method fills a
 * UserListActivity's injected fields, and Hilt_UserListActivity calls it from inject.
 */
package com.vallelix.feature.user.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserListActivity_GeneratedInjector {
  void injectUserListActivity(UserListActivity userListActivity);
}

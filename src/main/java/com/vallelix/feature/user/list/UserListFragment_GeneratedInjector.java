/*
 * Hilt entry point installed in the fragment component; its single method fills a
 * UserListFragment's injected fields, and Hilt_UserListFragment calls it from inject.
 */
package com.vallelix.feature.user.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserListFragment_GeneratedInjector {
  void injectUserListFragment(UserListFragment userListFragment);
}

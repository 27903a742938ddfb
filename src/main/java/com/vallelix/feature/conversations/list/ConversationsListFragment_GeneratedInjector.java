/*
 * Declares the entry point through which the fragment component injects ConversationsListFragment;
 * Hilt_ConversationsListFragment.inject casts its component to this interface.
 */
package com.vallelix.feature.conversations.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConversationsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConversationsListFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, because inject sets its flag first.
   */
  void injectConversationsListFragment(ConversationsListFragment conversationsListFragment);
}

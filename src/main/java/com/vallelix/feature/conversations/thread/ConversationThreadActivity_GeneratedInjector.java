/*
 * Declares the entry point through which the activity component injects
 * ConversationThreadActivity; Hilt_ConversationThreadActivity.inject casts its component to this
 * interface.
 */
package com.vallelix.feature.conversations.thread;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConversationThreadActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConversationThreadActivity_GeneratedInjector {
  /**
   * Called at most once per activity instance, because inject sets its flag first.
   */
  void injectConversationThreadActivity(ConversationThreadActivity conversationThreadActivity);
}

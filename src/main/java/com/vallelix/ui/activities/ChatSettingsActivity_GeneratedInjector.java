/*
 * Entry point of the activity component. Hilt_ChatSettingsActivity casts the generated component
 * to this interface and calls its one method to fill the activity's injected fields.
 */
package com.vallelix.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChatSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChatSettingsActivity_GeneratedInjector {
  void injectChatSettingsActivity(ChatSettingsActivity chatSettingsActivity);
}

/*
 * Declares the member-injection entry point that the activity component implements;
 * Hilt_ComposeMessageActivity casts its component to this interface and calls the method to fill
 * the activity's injected fields.
 */
package com.vallelix.feature.compose.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeMessageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComposeMessageActivity_GeneratedInjector {
  void injectComposeMessageActivity(ComposeMessageActivity composeMessageActivity);
}

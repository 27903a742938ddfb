package com.vallelix.feature.compose.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeEventActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComposeEventActivity_GeneratedInjector {
  void injectComposeEventActivity(ComposeEventActivity composeEventActivity);
}

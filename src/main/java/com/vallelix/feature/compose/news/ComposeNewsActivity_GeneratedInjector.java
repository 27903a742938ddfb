package com.vallelix.feature.compose.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeNewsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComposeNewsActivity_GeneratedInjector {
  void injectComposeNewsActivity(ComposeNewsActivity composeNewsActivity);
}

package com.vallelix.feature.compose.poll;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposePollActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComposePollActivity_GeneratedInjector {
  void injectComposePollActivity(ComposePollActivity composePollActivity);
}

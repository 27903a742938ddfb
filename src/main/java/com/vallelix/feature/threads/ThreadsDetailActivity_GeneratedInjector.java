package com.vallelix.feature.threads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThreadsDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ThreadsDetailActivity_GeneratedInjector {
  void injectThreadsDetailActivity(ThreadsDetailActivity threadsDetailActivity);
}

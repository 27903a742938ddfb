/*
 * Hilt entry point installed in the activity component; the component implements it, so
 * injectPollDetailActivity fills a PollDetailActivity's injected members.
 */
package com.vallelix.feature.poll;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PollDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PollDetailActivity_GeneratedInjector {
  void injectPollDetailActivity(PollDetailActivity pollDetailActivity);
}

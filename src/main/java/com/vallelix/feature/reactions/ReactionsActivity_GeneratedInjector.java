/*
 * Hilt entry point installed in the activity component; the component implements it, so
 * injectReactionsActivity fills a ReactionsActivity's injected members.
 */
package com.vallelix.feature.reactions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReactionsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReactionsActivity_GeneratedInjector {
  void injectReactionsActivity(ReactionsActivity reactionsActivity);
}

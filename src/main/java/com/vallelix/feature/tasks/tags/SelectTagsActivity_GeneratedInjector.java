/*
 * Hilt entry point installed in the activity component; its single method fills a
 * SelectTagsActivity's injected fields from that component's bindings.
 */
package com.vallelix.feature.tasks.tags;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectTagsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectTagsActivity_GeneratedInjector {
  void injectSelectTagsActivity(SelectTagsActivity selectTagsActivity);
}

/*
 * Hilt entry point in the activity component whose one method injects an EventAudienceActivity;
 * Hilt_EventAudienceActivity.inject casts its component to this interface to call it.
 */
package com.vallelix.feature.event.audience;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventAudienceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EventAudienceActivity_GeneratedInjector {
  void injectEventAudienceActivity(EventAudienceActivity eventAudienceActivity);
}

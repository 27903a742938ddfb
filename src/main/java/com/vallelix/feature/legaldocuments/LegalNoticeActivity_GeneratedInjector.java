/*
 * Hilt entry point in the activity component whose single method injects a LegalNoticeActivity.
 * Hilt_LegalNoticeActivity casts its component to this interface to call it.
 */
package com.vallelix.feature.legaldocuments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LegalNoticeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LegalNoticeActivity_GeneratedInjector {
  void injectLegalNoticeActivity(LegalNoticeActivity legalNoticeActivity);
}

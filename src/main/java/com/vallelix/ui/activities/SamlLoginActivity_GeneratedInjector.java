/*
 * Activity component entry point for SamlLoginActivity: the component implements the single
 * method, which assigns the activity's injected members from the bindings available there.
 */
package com.vallelix.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SamlLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SamlLoginActivity_GeneratedInjector {
  void injectSamlLoginActivity(SamlLoginActivity samlLoginActivity);
}

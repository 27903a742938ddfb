/*
 * Declares the single entry point through which a ForceUpdateActivity receives its dependencies.
 */
package com.vallelix.feature.updating.forceupdate;

public interface ForceUpdateActivity_GeneratedInjector {
  void injectForceUpdateActivity(ForceUpdateActivity activity);
}

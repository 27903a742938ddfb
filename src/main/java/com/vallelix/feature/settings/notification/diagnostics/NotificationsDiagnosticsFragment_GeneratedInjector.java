/*
 * Entry point installed in the fragment component. Its single method lets a
 * NotificationsDiagnosticsFragment instance have its fields injected from that component.
 */
package com.vallelix.feature.settings.notification.diagnostics;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationsDiagnosticsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationsDiagnosticsFragment_GeneratedInjector {
  void injectNotificationsDiagnosticsFragment(NotificationsDiagnosticsFragment notificationsDiagnosticsFragment);
}

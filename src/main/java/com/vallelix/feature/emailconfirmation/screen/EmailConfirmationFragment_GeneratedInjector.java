/*
 * Hilt entry point in the fragment component whose one method injects an
 * EmailConfirmationFragment; Hilt_EmailConfirmationFragment.inject casts its component to this
 * interface before calling it.
 */
package com.vallelix.feature.emailconfirmation.screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmailConfirmationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmailConfirmationFragment_GeneratedInjector {
  void injectEmailConfirmationFragment(EmailConfirmationFragment emailConfirmationFragment);
}

/*
 * Hilt entry point in the fragment component whose single method injects a
 * PrivacyStatementDialogFragment. Hilt_PrivacyStatementDialogFragment casts its fragment component
 * to this interface to run it.
 */
package com.vallelix.feature.legaldocuments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrivacyStatementDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacyStatementDialogFragment_GeneratedInjector {
  void injectPrivacyStatementDialogFragment(PrivacyStatementDialogFragment privacyStatementDialogFragment);
}

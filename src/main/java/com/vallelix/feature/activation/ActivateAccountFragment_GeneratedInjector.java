/*
 * Declares the Hilt entry point, installed in the fragment component, that injects
 * ActivateAccountFragment's fields. Hilt_ActivateAccountFragment casts its component to this
 * interface and calls it once.
 */
package com.vallelix.feature.activation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ActivateAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ActivateAccountFragment_GeneratedInjector {
  void injectActivateAccountFragment(ActivateAccountFragment activateAccountFragment);
}

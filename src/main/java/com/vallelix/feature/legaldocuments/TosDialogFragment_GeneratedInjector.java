/*
 * Declares the entry point the fragment component uses to inject a TosDialogFragment, filling its
 * navigationService, sharedStorageUtils and logger fields.
 */
package com.vallelix.feature.legaldocuments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TosDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TosDialogFragment_GeneratedInjector {
  void injectTosDialogFragment(TosDialogFragment tosDialogFragment);
}

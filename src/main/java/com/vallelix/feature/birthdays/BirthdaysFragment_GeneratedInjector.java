/*
 * Hilt entry point on the fragment component; Hilt_BirthdaysFragment casts its component to this
 * type and calls the method to inject the fragment.
 */
package com.vallelix.feature.birthdays;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BirthdaysFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BirthdaysFragment_GeneratedInjector {
  void injectBirthdaysFragment(BirthdaysFragment birthdaysFragment);
}

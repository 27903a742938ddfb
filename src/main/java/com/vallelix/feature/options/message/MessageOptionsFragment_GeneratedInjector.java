/*
 * Entry point interface in the fragment component that gives MessageOptionsFragment its injected
 * members when called with the fragment.
 */
package com.vallelix.feature.options.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessageOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MessageOptionsFragment_GeneratedInjector {
  void injectMessageOptionsFragment(MessageOptionsFragment messageOptionsFragment);
}

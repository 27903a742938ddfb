/*
 * Hilt installs this entry point in the fragment component, which lets
 * Hilt_MessageRecipientsListFragment cast its component to it and inject the fragment.
 */
package com.vallelix.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessageRecipientsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MessageRecipientsListFragment_GeneratedInjector {
  void injectMessageRecipientsListFragment(MessageRecipientsListFragment messageRecipientsListFragment);
}

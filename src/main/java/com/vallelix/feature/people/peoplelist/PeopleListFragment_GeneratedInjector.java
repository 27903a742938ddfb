/*
 * Entry point interface in the fragment component through which the base class injects
 * PeopleListFragment's members.
 */
package com.vallelix.feature.people.peoplelist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PeopleListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PeopleListFragment_GeneratedInjector {
  void injectPeopleListFragment(PeopleListFragment peopleListFragment);
}

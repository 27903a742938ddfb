/*
 * Generated entry point in the fragment component; Hilt_KnowledgeBaseFragment casts its generated
 * component to this type and calls injectKnowledgeBaseFragment on the first attach only.
 */
package com.vallelix.feature.knowledgebase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KnowledgeBaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KnowledgeBaseFragment_GeneratedInjector {
  void injectKnowledgeBaseFragment(KnowledgeBaseFragment knowledgeBaseFragment);
}

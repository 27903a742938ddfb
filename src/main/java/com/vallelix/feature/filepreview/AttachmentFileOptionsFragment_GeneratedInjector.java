/*
 * Entry point installed in the fragment component, which implements it, so
 * Hilt_AttachmentFileOptionsFragment.inject can cast its component to this type.
 */
package com.vallelix.feature.filepreview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AttachmentFileOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AttachmentFileOptionsFragment_GeneratedInjector {
  /**
   * Sets the sheet's injected members.
   */
  void injectAttachmentFileOptionsFragment(AttachmentFileOptionsFragment attachmentFileOptionsFragment);
}

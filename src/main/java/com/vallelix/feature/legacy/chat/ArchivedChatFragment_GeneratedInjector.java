/*
 * Declares the single method a Dagger component calls to inject dependencies into an
 * ArchivedChatFragment.
 */
package com.vallelix.feature.legacy.chat;

public interface ArchivedChatFragment_GeneratedInjector {
  void injectArchivedChatFragment(ArchivedChatFragment archivedChatFragment);
}

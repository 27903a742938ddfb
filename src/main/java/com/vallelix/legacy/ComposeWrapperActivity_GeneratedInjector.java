/*
 * Declares the one method that fills a ComposeWrapperActivity's injected fields.
 */
package com.vallelix.legacy;

public interface ComposeWrapperActivity_GeneratedInjector {
  void injectComposeWrapperActivity(ComposeWrapperActivity composeWrapperActivity);
}

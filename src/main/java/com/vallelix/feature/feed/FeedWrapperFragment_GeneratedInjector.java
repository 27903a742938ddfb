/*
 * Declares the single entry point that fills the injected fields of a FeedWrapperFragment.
 */
package com.vallelix.feature.feed;

public interface FeedWrapperFragment_GeneratedInjector {
  void injectFeedWrapperFragment(FeedWrapperFragment feedWrapperFragment);
}

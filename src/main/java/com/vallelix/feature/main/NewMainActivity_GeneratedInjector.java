/*
 * Declares one method that receives an already created NewMainActivity so that its members can be
 * injected.
 */
package com.vallelix.feature.main;

public interface NewMainActivity_GeneratedInjector {
  void injectNewMainActivity(NewMainActivity newMainActivity);
}

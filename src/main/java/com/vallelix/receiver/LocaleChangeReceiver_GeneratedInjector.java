/*
 * A Hilt entry point in the singleton component, through which the receiver's generated base class
 * injects the receiver.
 */
package com.vallelix.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocaleChangeReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface LocaleChangeReceiver_GeneratedInjector {
  /**
   * Fills the receiver's injected fields; called at most once per receiver instance, under a lock.
   */
  void injectLocaleChangeReceiver(LocaleChangeReceiver localeChangeReceiver);
}

/*
 * Hands Dagger the key module's flag. get() boxes what the static provide() returns, and provide()
 * forwards to NewFeaturesViewModel_HiltModules.KeyModule.provide(). create() returns one shared
 * instance, created when the InstanceHolder class is first loaded.
 */
package com.vallelix.feature.featureannouncements.newfeatures;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class NewFeaturesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewFeaturesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewFeaturesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NewFeaturesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewFeaturesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

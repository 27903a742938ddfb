/*
 * Supplies the key module's boolean to Dagger. get() boxes the result of the static provide(),
 * which forwards to FeatureAnnouncementsViewModel_HiltModules.KeyModule.provide(). create()
 * returns one shared instance, built when InstanceHolder is first loaded by the first create()
 * call.
 */
package com.vallelix.feature.featureannouncements;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class FeatureAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeatureAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeatureAnnouncementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FeatureAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeatureAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

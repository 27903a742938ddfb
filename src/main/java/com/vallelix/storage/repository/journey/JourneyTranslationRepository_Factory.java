/*
 * Hands Dagger JourneyTranslationRepository objects: create() returns one lazily made, shared
 * factory, and each get() builds a fresh repository that needs no dependencies.
 */
package com.vallelix.storage.repository.journey;

import dagger.internal.Provider;

public final class JourneyTranslationRepository_Factory implements Provider<JourneyTranslationRepository> {
  @Override
  public JourneyTranslationRepository get() {
    // Nothing is cached, so two get() calls yield two distinct repositories.
    return newInstance();
  }

  public static JourneyTranslationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JourneyTranslationRepository newInstance() {
    return new JourneyTranslationRepository();
  }

  private static final class InstanceHolder {
    static final JourneyTranslationRepository_Factory INSTANCE = new JourneyTranslationRepository_Factory();
  }
}

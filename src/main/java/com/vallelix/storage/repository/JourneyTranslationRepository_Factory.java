/*
 * Supplies JourneyTranslationRepository objects that need no dependencies: get calls newInstance,
 * which constructs a new repository each time, while create returns one shared factory held in
 * InstanceHolder.
 */
package com.vallelix.storage.repository;

import dagger.internal.Provider;

public final class JourneyTranslationRepository_Factory implements Provider<JourneyTranslationRepository> {
  @Override
  public JourneyTranslationRepository get() {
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

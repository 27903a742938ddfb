package com.vallelix.feature.password;

import dagger.internal.Provider;

/**
 * PasswordScorer has no dependencies, so a single stateless factory instance is shared.
 */
public final class PasswordScorer_Factory implements Provider<PasswordScorer> {
  @Override
  public PasswordScorer get() {
    return newInstance();
  }

  public static PasswordScorer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordScorer newInstance() {
    return new PasswordScorer();
  }

  private static final class InstanceHolder {
    static final PasswordScorer_Factory INSTANCE = new PasswordScorer_Factory();
  }
}

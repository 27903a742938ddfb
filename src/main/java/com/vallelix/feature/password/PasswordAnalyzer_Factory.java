/*
 * Provider that builds a new PasswordAnalyzer on each get. newInstance lets callers that already
 * hold a scorer skip the provider.
 */
package com.vallelix.feature.password;

import dagger.internal.Provider;

/**
 * Builds a PasswordAnalyzer around the PasswordScorer it is given.
 */
public final class PasswordAnalyzer_Factory implements Provider<PasswordAnalyzer> {
  private final Provider<PasswordScorer> scorerProvider;

  private PasswordAnalyzer_Factory(Provider<PasswordScorer> scorerProvider) {
    this.scorerProvider = scorerProvider;
  }

  @Override
  public PasswordAnalyzer get() {
    // Asks scorerProvider for a scorer on every call, so whether analyzers share a scorer depends
    // on how that provider is scoped.
    return newInstance(scorerProvider.get());
  }

  public static PasswordAnalyzer_Factory create(Provider<PasswordScorer> scorerProvider) {
    return new PasswordAnalyzer_Factory(scorerProvider);
  }

  public static PasswordAnalyzer newInstance(PasswordScorer scorer) {
    return new PasswordAnalyzer(scorer);
  }
}

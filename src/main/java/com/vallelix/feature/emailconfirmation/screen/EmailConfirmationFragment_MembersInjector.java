/*
 * Fills the logger field of an EmailConfirmationFragment that already exists rather than building
 * the fragment. injectMembers takes one Logger from the provider and assigns it through
 * injectLogger.
 */
package com.vallelix.feature.emailconfirmation.screen;

import com.vallelix.util.Logger;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmailConfirmationFragment_MembersInjector implements MembersInjector<EmailConfirmationFragment> {
  private final Provider loggerProvider;

  private EmailConfirmationFragment_MembersInjector(Provider loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(EmailConfirmationFragment instance) {
    injectLogger(instance, (Logger) loggerProvider.get());
  }

  public static MembersInjector<EmailConfirmationFragment> create(Provider loggerProvider) {
    return new EmailConfirmationFragment_MembersInjector(loggerProvider);
  }

  public static void injectLogger(EmailConfirmationFragment instance, Logger logger) {
    // This is a direct field write, so the field must be reachable from this class, and a null
    // instance throws NullPointerException here.
    instance.logger = logger;
  }
}

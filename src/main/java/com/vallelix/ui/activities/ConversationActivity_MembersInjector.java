/*
 * Sets the logger field of a ConversationActivity for Dagger. create keeps the Logger provider,
 * and injectMembers reads it once per injection and writes the value through injectLogger.
 */
package com.vallelix.ui.activities;

import com.vallelix.util.Logger;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConversationActivity_MembersInjector implements MembersInjector<ConversationActivity> {
  private final Provider<Logger> loggerProvider;

  private ConversationActivity_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ConversationActivity> create(Provider<Logger> loggerProvider) {
    return new ConversationActivity_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(ConversationActivity instance) {
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Static, so the field can be set without going through a provider.
   */
  public static void injectLogger(ConversationActivity instance, Logger logger) {
    instance.logger = logger;
  }
}

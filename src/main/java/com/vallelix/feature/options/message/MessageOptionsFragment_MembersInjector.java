/*
 * Sets the analyticsWrapper field of an already created MessageOptionsFragment from a stored
 * AnalyticsWrapper provider. create wraps the provider. injectMembers pulls one wrapper per call
 * and passes it to injectAnalyticsWrapper, which writes the field directly, so that field must
 * stay visible to code in this package.
 */
package com.vallelix.feature.options.message;

import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MessageOptionsFragment_MembersInjector implements MembersInjector<MessageOptionsFragment> {
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private MessageOptionsFragment_MembersInjector(
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<MessageOptionsFragment> create(
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new MessageOptionsFragment_MembersInjector(analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(MessageOptionsFragment instance) {
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  public static void injectAnalyticsWrapper(MessageOptionsFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    // Overwrites any wrapper the fragment already holds.
    instance.analyticsWrapper = analyticsWrapper;
  }
}

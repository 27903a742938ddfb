/*
 * Supplies GetMessageOptionTypeAvailabilityUseCase objects, each built with a
 * MessageOptionsRuleFactory pulled from the stored provider at get time.
 * GetMessageOptionsUseCase_Factory takes a provider of the same rule-factory type, so whether the
 * two use cases share one rule factory depends on the providers passed to each create.
 */
package com.vallelix.feature.options.message;

import dagger.internal.Provider;

public final class GetMessageOptionTypeAvailabilityUseCase_Factory implements Provider<GetMessageOptionTypeAvailabilityUseCase> {
  private final Provider<MessageOptionsRuleFactory> messageOptionsRuleFactoryProvider;

  private GetMessageOptionTypeAvailabilityUseCase_Factory(
      Provider<MessageOptionsRuleFactory> messageOptionsRuleFactoryProvider) {
    this.messageOptionsRuleFactoryProvider = messageOptionsRuleFactoryProvider;
  }

  @Override
  public GetMessageOptionTypeAvailabilityUseCase get() {
    return newInstance(messageOptionsRuleFactoryProvider.get());
  }

  public static GetMessageOptionTypeAvailabilityUseCase_Factory create(
      Provider<MessageOptionsRuleFactory> messageOptionsRuleFactoryProvider) {
    return new GetMessageOptionTypeAvailabilityUseCase_Factory(messageOptionsRuleFactoryProvider);
  }

  public static GetMessageOptionTypeAvailabilityUseCase newInstance(
      MessageOptionsRuleFactory messageOptionsRuleFactory) {
    // Skips the provider and builds the use case from a rule factory the caller already has.
    return new GetMessageOptionTypeAvailabilityUseCase(messageOptionsRuleFactory);
  }
}

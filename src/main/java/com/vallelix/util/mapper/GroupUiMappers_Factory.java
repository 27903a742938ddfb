/*
 * Supplies GroupUiMappers instances by holding five dependency providers and resolving them on
 * demand. Callers obtain the factory through create, because the constructor is private. Each get
 * then reads every provider once and hands the values to newInstance, which calls the
 * GroupUiMappers constructor, so no instance is cached here.
 */
package com.vallelix.util.mapper;

import com.vallelix.controller.recipient.RecipientsStringProvider;
import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.DateUtil;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class GroupUiMappers_Factory implements Provider<GroupUiMappers> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<RecipientsStringProvider> recipientsStringProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<TimelineUiMessageMappers> timelineUiMappersProvider;

  private final Provider<Logger> loggerProvider;

  private GroupUiMappers_Factory(Provider<StringProvider> stringProvider,
      Provider<RecipientsStringProvider> recipientsStringProvider,
      Provider<DateUtil> dateUtilProvider, Provider<TimelineUiMessageMappers> timelineUiMappersProvider,
      Provider<Logger> loggerProvider) {
    this.stringProvider = stringProvider;
    this.recipientsStringProvider = recipientsStringProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.timelineUiMappersProvider = timelineUiMappersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GroupUiMappers get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. If one
    // throws, the later ones are never asked and no mapper is built.
    return newInstance(stringProvider.get(), recipientsStringProvider.get(), dateUtilProvider.get(), timelineUiMappersProvider.get(), loggerProvider.get());
  }

  public static GroupUiMappers_Factory create(Provider<StringProvider> stringProvider,
      Provider<RecipientsStringProvider> recipientsStringProvider,
      Provider<DateUtil> dateUtilProvider, Provider<TimelineUiMessageMappers> timelineUiMappersProvider,
      Provider<Logger> loggerProvider) {
    // Stores the providers only; nothing is resolved until get is called, and a null provider
    // fails then rather than here.
    return new GroupUiMappers_Factory(stringProvider, recipientsStringProvider, dateUtilProvider, timelineUiMappersProvider, loggerProvider);
  }

  public static GroupUiMappers newInstance(StringProvider stringProvider,
      RecipientsStringProvider recipientsStringProvider, DateUtil dateUtil,
      TimelineUiMessageMappers timelineUiMappers, Logger logger) {
    // Usable without any providers, for example to build the mappers directly from dependencies
    // made by hand. The argument order must match the constructor's.
    return new GroupUiMappers(stringProvider, recipientsStringProvider, dateUtil, timelineUiMappers, logger);
  }
}

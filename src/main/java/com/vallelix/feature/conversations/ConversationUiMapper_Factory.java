/*
 * Builds ConversationUiMapper objects for Dagger from four stored providers: a Context, a
 * StringProvider, a FilesStringProvider and a DateUtil. create wraps the providers into a factory.
 * get resolves each one and hands the values to newInstance, which passes them unchanged to the
 * mapper constructor.
 */
package com.vallelix.feature.conversations;

import android.content.Context;

import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.DateUtil;

import dagger.internal.Provider;

public final class ConversationUiMapper_Factory implements Provider<ConversationUiMapper> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<FilesStringProvider> filesStringProvider;

  private final Provider<DateUtil> dateUtilProvider;

  /**
   * Private, so instances come only from create, and the providers are stored as given with no
   * null check.
   */
  private ConversationUiMapper_Factory(Provider<Context> applicationContextProvider,
      Provider<StringProvider> stringProvider,
      Provider<FilesStringProvider> filesStringProvider, Provider<DateUtil> dateUtilProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.stringProvider = stringProvider;
    this.filesStringProvider = filesStringProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public ConversationUiMapper get() {
    // The providers are queried left to right in parameter order on every call, and newInstance
    // uses new, so each get returns a fresh mapper built from whatever the providers return at
    // that moment.
    return newInstance(applicationContextProvider.get(), stringProvider.get(), filesStringProvider.get(), dateUtilProvider.get());
  }

  public static ConversationUiMapper_Factory create(Provider<Context> applicationContextProvider,
      Provider<StringProvider> stringProvider, Provider<FilesStringProvider> filesStringProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new ConversationUiMapper_Factory(applicationContextProvider, stringProvider, filesStringProvider, dateUtilProvider);
  }

  public static ConversationUiMapper newInstance(Context applicationContext,
      StringProvider stringProvider, FilesStringProvider filesStringProvider,
      DateUtil dateUtil) {
    return new ConversationUiMapper(applicationContext, stringProvider, filesStringProvider, dateUtil);
  }
}

/*
 * Dagger provider for MoreMenuUiMappers, whose only dependency is a StringProvider; get resolves
 * it and builds a new mapper through newInstance on each call.
 */
package com.vallelix.ui.models.mappers;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class MoreMenuUiMappers_Factory implements Provider<MoreMenuUiMappers> {
  private final Provider<StringProvider> stringProvider;

  private MoreMenuUiMappers_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public MoreMenuUiMappers get() {
    return newInstance(stringProvider.get());
  }

  public static MoreMenuUiMappers_Factory create(Provider<StringProvider> stringProvider) {
    return new MoreMenuUiMappers_Factory(stringProvider);
  }

  /**
   * Constructs the mapper directly from a StringProvider that is already resolved.
   */
  public static MoreMenuUiMappers newInstance(StringProvider stringProvider) {
    return new MoreMenuUiMappers(stringProvider);
  }
}

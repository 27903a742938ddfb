/*
 * Supplies GetRestrictionStateUseCase objects, which take no dependencies. create hands out one
 * shared factory, while each get call builds a new use case.
 */
package com.vallelix.storage.repository.news;

import dagger.internal.Provider;

public final class GetRestrictionStateUseCase_Factory implements Provider<GetRestrictionStateUseCase> {
  @Override
  public GetRestrictionStateUseCase get() {
    return newInstance();
  }

  public static GetRestrictionStateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetRestrictionStateUseCase newInstance() {
    return new GetRestrictionStateUseCase();
  }

  /**
   * The holder idiom builds the shared factory lazily, the first time create touches this class.
   */
  private static final class InstanceHolder {
    static final GetRestrictionStateUseCase_Factory INSTANCE = new GetRestrictionStateUseCase_Factory();
  }
}

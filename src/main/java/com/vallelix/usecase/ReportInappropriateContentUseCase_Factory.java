/*
 * Builds ReportInappropriateContentUseCase objects from one MessageService provider; create()
 * stores it, each get() reads and casts the service, and newInstance() wraps it in a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;

import dagger.internal.Provider;

public final class ReportInappropriateContentUseCase_Factory implements Provider {
  private final Provider messageServiceProvider;

  private ReportInappropriateContentUseCase_Factory(Provider messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public ReportInappropriateContentUseCase get() {
    return newInstance((MessageService) messageServiceProvider.get());
  }

  /**
   * No argument check happens here; a null provider fails only later, when get() calls it.
   */
  public static ReportInappropriateContentUseCase_Factory create(Provider messageServiceProvider) {
    return new ReportInappropriateContentUseCase_Factory(messageServiceProvider);
  }

  public static ReportInappropriateContentUseCase newInstance(MessageService messageService) {
    return new ReportInappropriateContentUseCase(messageService);
  }
}

/*
 * Builds ReportUserUseCase objects from one MessageService provider, following the same create(),
 * get() and newInstance() path as the content report factory: on each get() the service is read,
 * cast and passed to a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;

import dagger.internal.Provider;

public final class ReportUserUseCase_Factory implements Provider {
  private final Provider messageServiceProvider;

  private ReportUserUseCase_Factory(Provider messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public ReportUserUseCase get() {
    return newInstance((MessageService) messageServiceProvider.get());
  }

  public static ReportUserUseCase_Factory create(Provider messageServiceProvider) {
    return new ReportUserUseCase_Factory(messageServiceProvider);
  }

  public static ReportUserUseCase newInstance(MessageService messageService) {
    return new ReportUserUseCase(messageService);
  }
}

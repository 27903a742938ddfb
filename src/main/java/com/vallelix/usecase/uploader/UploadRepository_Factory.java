/*
 * Supplies UploadRepository objects built around an RxJava Scheduler: get() resolves the scheduler
 * and passes it to newInstance(), which constructs a new repository on every call, so sharing one
 * repository must come from how this factory is bound.
 */
package com.vallelix.usecase.uploader;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class UploadRepository_Factory implements Provider<UploadRepository> {
  private final Provider<Scheduler> schedulerProvider;

  private UploadRepository_Factory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UploadRepository get() {
    return newInstance(schedulerProvider.get());
  }

  public static UploadRepository_Factory create(Provider<Scheduler> schedulerProvider) {
    return new UploadRepository_Factory(schedulerProvider);
  }

  public static UploadRepository newInstance(Scheduler scheduler) {
    return new UploadRepository(scheduler);
  }
}

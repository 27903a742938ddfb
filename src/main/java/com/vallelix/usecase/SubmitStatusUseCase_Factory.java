/*
 * Assembles SubmitStatusUseCase from an RxJava scheduler, an emitter socket, shared storage
 * utilities, an Rx use case for the active user, and a push provider. create keeps the five
 * providers in final fields, and get() resolves each one in field order and hands them through
 * newInstance to the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.controller.push.PushProvider;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * A {@link Provider} for {@link SubmitStatusUseCase}.
 */
public final class SubmitStatusUseCase_Factory implements Provider<SubmitStatusUseCase> {
  /**
   * Typed only as an RxJava Scheduler; which scheduler is bound is decided by whatever created
   * this provider, not here.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<EmitterSocket> emitterSocketProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Supplies GetActiveUserUseCaseRx, a use case from this same package, passed as the fourth
   * argument.
   */
  private final Provider<GetActiveUserUseCaseRx> getUserUseCaseProvider;

  /**
   * This field lacks the usual Provider suffix because its type is already named PushProvider; it
   * holds a Provider of PushProvider.
   */
  private final Provider<PushProvider> pushProvider;

  private SubmitStatusUseCase_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<GetActiveUserUseCaseRx> getUserUseCaseProvider,
      Provider<PushProvider> pushProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.emitterSocketProvider = emitterSocketProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.pushProvider = pushProvider;
  }

  @Override
  public SubmitStatusUseCase get() {
    // Makes five provider calls per get(), and nothing is cached here.
    return newInstance(ioSchedulerProvider.get(), emitterSocketProvider.get(), sharedStorageUtilsProvider.get(), getUserUseCaseProvider.get(), pushProvider.get());
  }

  public static SubmitStatusUseCase_Factory create(Provider<Scheduler> ioSchedulerProvider,
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<GetActiveUserUseCaseRx> getUserUseCaseProvider,
      Provider<PushProvider> pushProvider) {
    return new SubmitStatusUseCase_Factory(ioSchedulerProvider, emitterSocketProvider, sharedStorageUtilsProvider, getUserUseCaseProvider, pushProvider);
  }

  public static SubmitStatusUseCase newInstance(Scheduler ioScheduler, EmitterSocket emitterSocket,
      SharedStorageUtils sharedStorageUtils, GetActiveUserUseCaseRx getUserUseCase,
      PushProvider pushProvider) {
    return new SubmitStatusUseCase(ioScheduler, emitterSocket, sharedStorageUtils, getUserUseCase, pushProvider);
  }
}

package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The module method is static, so the factory holds nothing and one shared instance serves every
 * caller.
 */
public final class RxModule_ProvideIoSchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    return provideIoScheduler();
  }

  public static RxModule_ProvideIoSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result from RxModule throws here.
   */
  public static Scheduler provideIoScheduler() {
    return Preconditions.checkNotNullFromProvides(RxModule.provideIoScheduler());
  }

  private static final class InstanceHolder {
    static final RxModule_ProvideIoSchedulerFactory INSTANCE = new RxModule_ProvideIoSchedulerFactory();
  }
}

package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The module method is static, so the factory holds nothing and one shared instance serves every
 * caller.
 */
public final class RxModule_ProvideUiSchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    return provideUiScheduler();
  }

  public static RxModule_ProvideUiSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result from RxModule throws here.
   */
  public static Scheduler provideUiScheduler() {
    return Preconditions.checkNotNullFromProvides(RxModule.provideUiScheduler());
  }

  private static final class InstanceHolder {
    static final RxModule_ProvideUiSchedulerFactory INSTANCE = new RxModule_ProvideUiSchedulerFactory();
  }
}

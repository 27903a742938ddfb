package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The module method is static, so the factory holds nothing and one shared instance serves every
 * caller.
 */
public final class RxModule_ProvideTimerSchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    return provideTimerScheduler();
  }

  public static RxModule_ProvideTimerSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result from RxModule throws here.
   */
  public static Scheduler provideTimerScheduler() {
    return Preconditions.checkNotNullFromProvides(RxModule.provideTimerScheduler());
  }

  private static final class InstanceHolder {
    static final RxModule_ProvideTimerSchedulerFactory INSTANCE = new RxModule_ProvideTimerSchedulerFactory();
  }
}

package com.vallelix.dagger.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The module method is static, so the factory holds nothing and one shared instance serves every
 * caller.
 */
public final class RxModule_ComputationSchedulerFactory implements Provider<Scheduler> {
  @Override
  public Scheduler get() {
    return computationScheduler();
  }

  public static RxModule_ComputationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result from RxModule throws here.
   */
  public static Scheduler computationScheduler() {
    return Preconditions.checkNotNullFromProvides(RxModule.computationScheduler());
  }

  private static final class InstanceHolder {
    static final RxModule_ComputationSchedulerFactory INSTANCE = new RxModule_ComputationSchedulerFactory();
  }
}

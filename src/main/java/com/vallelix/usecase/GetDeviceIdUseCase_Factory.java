/*
 * Produces GetDeviceIdUseCase objects from one provider of PushProvider; each get() resolves it
 * and constructs a new use case through newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.controller.push.PushProvider;

import dagger.internal.Provider;

public final class GetDeviceIdUseCase_Factory implements Provider<GetDeviceIdUseCase> {
  /**
   * An ordinary field of type Provider of PushProvider; calling get() on it yields the
   * PushProvider the use case is built with.
   */
  private final Provider<PushProvider> pushProvider;

  private GetDeviceIdUseCase_Factory(Provider<PushProvider> pushProvider) {
    this.pushProvider = pushProvider;
  }

  @Override
  public GetDeviceIdUseCase get() {
    return newInstance(pushProvider.get());
  }

  public static GetDeviceIdUseCase_Factory create(Provider<PushProvider> pushProvider) {
    return new GetDeviceIdUseCase_Factory(pushProvider);
  }

  public static GetDeviceIdUseCase newInstance(PushProvider pushProvider) {
    return new GetDeviceIdUseCase(pushProvider);
  }
}

/*
 * Supplies an EmitterSocket from the current Environment. get() resolves the Environment provider
 * and passes it to the static provideEmitterSocket, which calls EmitterModule's static method and
 * throws a NullPointerException if it returns null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.Environment;
import com.vallelix.service.emitter.EmitterSocket;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmitterModule_ProvideEmitterSocketFactory implements Provider<EmitterSocket> {
  /**
   * Only the Environment provider is stored; no module instance is needed because the module
   * method is static.
   */
  private final Provider<Environment> environmentProvider;

  private EmitterModule_ProvideEmitterSocketFactory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public EmitterSocket get() {
    return provideEmitterSocket(environmentProvider.get());
  }

  public static EmitterModule_ProvideEmitterSocketFactory create(
      Provider<Environment> environmentProvider) {
    return new EmitterModule_ProvideEmitterSocketFactory(environmentProvider);
  }

  public static EmitterSocket provideEmitterSocket(Environment environment) {
    return Preconditions.checkNotNullFromProvides(EmitterModule.provideEmitterSocket(environment));
  }
}

/*
 * Dagger provider that builds a new NetworkAppearedCallback on every get() call, pulling an
 * EmitterSocket and a Handler from their providers at that moment. create wraps the two providers
 * behind the private constructor, and newInstance is the direct constructor path that takes
 * ready-made values instead of providers.
 */
package com.vallelix;

import android.os.Handler;

import com.vallelix.service.emitter.EmitterSocket;

import dagger.internal.Provider;

public final class NetworkAppearedCallback_Factory implements Provider<NetworkAppearedCallback> {

    private final Provider<EmitterSocket> emitterSocketProvider;
    private final Provider<Handler> handlerProvider;

    private NetworkAppearedCallback_Factory(Provider<EmitterSocket> emitterSocketProvider, Provider<Handler> handlerProvider) {
        this.emitterSocketProvider = emitterSocketProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public NetworkAppearedCallback get() {
        // Both providers are resolved only here, so whether callbacks share a socket or handler
        // depends on the scoping of the supplied providers.
        return newInstance(emitterSocketProvider.get(), handlerProvider.get());
    }

    public static NetworkAppearedCallback_Factory create(Provider<EmitterSocket> emitterSocketProvider, Provider<Handler> handlerProvider) {
        return new NetworkAppearedCallback_Factory(emitterSocketProvider, handlerProvider);
    }

    public static NetworkAppearedCallback newInstance(EmitterSocket emitterSocket, Handler handler) {
        return new NetworkAppearedCallback(emitterSocket, handler);
    }
}

/*
 * Builds StreamGetUserToSyncUseCase objects, which need no dependencies. get() calls newInstance,
 * so each call yields a new use case, while create() always returns the same factory object.
 */
package com.vallelix.feature.stream.chat.usecase;

import dagger.internal.Provider;

public final class StreamGetUserToSyncUseCase_Factory implements Provider {
    public StreamGetUserToSyncUseCase get() {
        return newInstance();
    }

    public static StreamGetUserToSyncUseCase_Factory create() {
        // Returns the shared instance held by InstanceHolder. The JVM initializes that nested
        // class once, on first access, so the factory is created lazily and exactly once.
        return StreamGetUserToSyncUseCase_Factory.InstanceHolder.INSTANCE;
    }

    public static StreamGetUserToSyncUseCase newInstance() {
        return new StreamGetUserToSyncUseCase();
    }

    private static final class InstanceHolder {
        static final StreamGetUserToSyncUseCase_Factory INSTANCE = new StreamGetUserToSyncUseCase_Factory();

        private InstanceHolder() {
        }
    }
}

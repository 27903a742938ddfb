/*
 * Exposes KeyModule's constant true as a Provider of Boolean. Both get and the static provide
 * delegate to KeyModule.provide, and get boxes the result.
 */
package com.vallelix.feature.feed;

import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FeedScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static FeedScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // The holder class is initialized on first use, so the JVM creates INSTANCE once,
        // thread-safely, and every create call returns that same object.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FeedScreenViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        static final FeedScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedScreenViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}

/*
 * Provider that builds a NetworkUrlFactory from a database handler and shared storage utilities,
 * each supplied through its own Provider. create wraps the two providers. Each get() asks both
 * providers for their current values and passes them to newInstance, which can also be called
 * directly with ready instances.
 */
package com.vallelix.util;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class NetworkUrlFactory_Factory implements Provider<NetworkUrlFactory> {
    private final Provider<IDBHandler> dbHandlerProvider;

    private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

    private NetworkUrlFactory_Factory(Provider<IDBHandler> dbHandlerProvider,
            Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
        this.dbHandlerProvider = dbHandlerProvider;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    }

    @Override
    public NetworkUrlFactory get() {
        // Nothing is cached here, so two get() calls give two separate factories. They share
        // dependencies only if the providers return the same objects.
        return newInstance(dbHandlerProvider.get(), sharedStorageUtilsProvider.get());
    }

    public static NetworkUrlFactory_Factory create(Provider<IDBHandler> dbHandlerProvider,
            Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
        return new NetworkUrlFactory_Factory(dbHandlerProvider, sharedStorageUtilsProvider);
    }

    public static NetworkUrlFactory newInstance(IDBHandler dbHandler,
            SharedStorageUtils sharedStorageUtils) {
        return new NetworkUrlFactory(dbHandler, sharedStorageUtils);
    }
}

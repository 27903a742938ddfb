/*
 * Supplies GroupDetailEmbedProvider objects, which need no dependencies; get builds a new one on
 * every call.
 */
package com.vallelix.usecase.group;

import dagger.internal.Provider;

public final class GroupDetailEmbedProvider_Factory implements Provider {

    /**
     * The JVM initialises this holder only on the first call to create, so one stateless factory
     * is created lazily and shared.
     */
    private static final class InstanceHolder {
        static final GroupDetailEmbedProvider_Factory INSTANCE = new GroupDetailEmbedProvider_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public GroupDetailEmbedProvider get() {
        return newInstance();
    }

    public static GroupDetailEmbedProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GroupDetailEmbedProvider newInstance() {
        return new GroupDetailEmbedProvider();
    }
}

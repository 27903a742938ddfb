/*
 * Sets the one SharedStorageUtils field of a SelectUsersActivity through Dagger's MembersInjector
 * contract. create wraps a provider, and each injectMembers call asks that provider for a value,
 * casts it and writes it into the activity's field.
 */
package com.vallelix.ui.activities;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectUsersActivity_MembersInjector implements MembersInjector {
    private final Provider sharedStorageUtilsProvider;

    // Raw MembersInjector entry point; forwards to the typed overload.
    public void injectMembers(Object o) {
        injectMembers((SelectUsersActivity) o);
    }

    private SelectUsersActivity_MembersInjector(Provider sharedStorageUtilsProvider) {
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    }

    public void injectMembers(SelectUsersActivity activity) {
        injectSharedStorageUtils(activity, (SharedStorageUtils) this.sharedStorageUtilsProvider.get());
    }

    public static MembersInjector create(Provider sharedStorageUtilsProvider) {
        return new SelectUsersActivity_MembersInjector(sharedStorageUtilsProvider);
    }

    /**
     * The static setter writes the field directly without a provider, so the field must be
     * reachable from this package.
     */
    public static void injectSharedStorageUtils(SelectUsersActivity instance, SharedStorageUtils sharedStorageUtils) {
        instance.sharedStorageUtils = sharedStorageUtils;
    }
}

/*
 * Both nested classes have private constructors, so their methods are used statically or as
 * declarations rather than on instances.
 */
package com.vallelix.feature.profile.user.organizations;

import androidx.lifecycle.ViewModel;

/**
 * Hilt modules for {@link UserProfileOrganizationsViewModel}: the ViewModel binding and its key.
 */
public final class UserProfileOrganizationsViewModel_HiltModules {
    private UserProfileOrganizationsViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(UserProfileOrganizationsViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            // Constant true, which the key module's provide factory passes on unchanged.
            return true;
        }
    }
}

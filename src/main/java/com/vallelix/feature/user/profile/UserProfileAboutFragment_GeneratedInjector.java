/*
 * Declares the one method through which a UserProfileAboutFragment gets its fields injected.
 */
package com.vallelix.feature.user.profile;

public interface UserProfileAboutFragment_GeneratedInjector {
  void injectUserProfileAboutFragment(UserProfileAboutFragment userProfileAboutFragment);
}

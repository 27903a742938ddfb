/*
 * Data-free singleton UserProfileUiAction that asks to edit the profile.
 */
package com.vallelix.feature.profile.user

data object OnEditProfileClick : UserProfileUiAction

/*
 * Data-free singleton UserProfileUiAction that closes the avatar options.
 */
package com.vallelix.feature.profile.user

data object OnDismissAvatarOptions : UserProfileUiAction

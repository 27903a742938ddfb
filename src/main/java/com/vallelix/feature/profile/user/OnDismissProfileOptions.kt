/*
 * Data-free singleton UserProfileUiAction that closes the profile options.
 */
package com.vallelix.feature.profile.user

data object OnDismissProfileOptions : UserProfileUiAction

/*
 * Data-free singleton UserProfileUiAction that opens the profile options menu.
 */
package com.vallelix.feature.profile.user

data object OnProfileOptionsClick : UserProfileUiAction

/*
 * Data-free singleton UserProfileUiAction that starts the block-user flow from the profile.
 */
package com.vallelix.feature.profile.user

data object OnBlockUserClick : UserProfileUiAction

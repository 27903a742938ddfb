/*
 * UserProfileUiAction carrying the avatar URL string; instances are equal when the URLs match.
 */
package com.vallelix.feature.profile.user

data class OnViewAvatarClick(val avatarUrl: String) : UserProfileUiAction

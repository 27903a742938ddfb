/*
 * Singleton UserProfileUiAction for an avatar tap; it carries no data.
 */
package com.vallelix.feature.profile.user

data object OnAvatarClick : UserProfileUiAction

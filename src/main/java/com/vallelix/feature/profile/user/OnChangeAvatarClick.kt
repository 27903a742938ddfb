/*
 * UserProfileUiAction carrying the chosen ChangeImageType; instances are equal when the types
 * match.
 */
package com.vallelix.feature.profile.user

import com.vallelix.util.uiactions.ChangeImageType

data class OnChangeAvatarClick(val type: ChangeImageType) : UserProfileUiAction

/*
 * Declares the root type for user profile screen actions.
 */
package com.vallelix.feature.profile.user

import com.vallelix.util.uiactions.UiAction

sealed interface UserProfileUiAction : UiAction

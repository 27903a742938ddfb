/*
 * Event carrying the user picked from a mention suggestion list, together with that list.
 */
package com.vallelix.util.uiactions

import com.vallelix.feature.compose.message.UserSuggestions
import com.vallelix.ui.models.UserUiModel

data class OnUserMentionItemClick(val userSuggestions: UserSuggestions, val user: UserUiModel) : ComposerUiAction

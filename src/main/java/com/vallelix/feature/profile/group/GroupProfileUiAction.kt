/*
 * Marker interface with no members that ties group profile actions to UiAction.
 */
package com.vallelix.feature.profile.group

import com.vallelix.util.uiactions.UiAction

interface GroupProfileUiAction : UiAction

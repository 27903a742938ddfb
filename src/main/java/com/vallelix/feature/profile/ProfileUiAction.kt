/*
 * Sealed root for profile actions, so a when over them can be exhaustive.
 */
package com.vallelix.feature.profile

import com.vallelix.util.uiactions.UiAction

internal sealed interface ProfileUiAction : UiAction

/*
 * Wraps a ReasonNavigateFailed value from the message actions delegates as a NavigateTo.
 */
package com.vallelix.ui.navigation

import com.vallelix.viewmodel.delegates.messageactions.ReasonNavigateFailed

data class NavigateToUserFailed(val reasonNavigateFailed: ReasonNavigateFailed) : NavigateTo

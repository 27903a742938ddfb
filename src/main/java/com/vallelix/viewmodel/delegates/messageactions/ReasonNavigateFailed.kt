package com.vallelix.viewmodel.delegates.messageactions

/**
 * Why a navigation to a user could not happen.
 */
sealed interface ReasonNavigateFailed {
    data object UserAnonymized : ReasonNavigateFailed
}

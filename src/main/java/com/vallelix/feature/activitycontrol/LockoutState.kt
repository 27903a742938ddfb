/*
 * Immutable snapshot of push state, statement acceptance and whether daily usage is over.
 */
package com.vallelix.feature.activitycontrol

data class LockoutState(
    val pushState: PushState,
    val isStatementAccepted: Boolean,
    val dailyUsageOver: Boolean
) {

    enum class PushState {
        UNKNOWN,
        ACTIVE,
        INACTIVE,
        REDIRECT
    }
}

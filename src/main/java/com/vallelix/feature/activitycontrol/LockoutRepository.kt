/*
 * Keeps one LockoutState in a state flow and exposes it to collectors as a read-only flow. Each
 * setter reads the current value, replaces one field and emits a new state. All four mutators are
 * synchronized, so their read-then-emit steps do not interleave within one instance. reset
 * restores the initial state.
 */
package com.vallelix.feature.activitycontrol

import com.vallelix.feature.activitycontrol.LockoutState.PushState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class LockoutRepository {

    private val lockoutStateFlow: MutableStateFlow<LockoutState> =
        MutableStateFlow(getInitialState())

    val lockoutFlow: Flow<LockoutState>
        get() = lockoutStateFlow.asSharedFlow()

    @Synchronized
    fun setPushState(pushState: PushState) {
        // Destructuring is positional, so this order must match LockoutState's constructor order.
        val (_, isActivityStatementAccepted, isDailyUsageExceed) = lockoutStateFlow.value
        // tryEmit on a state flow always succeeds, and a state equal to the current one is not
        // delivered again.
        lockoutStateFlow.tryEmit(
            LockoutState(
                pushState = pushState,
                isStatementAccepted = isActivityStatementAccepted,
                dailyUsageOver = isDailyUsageExceed,
            ),
        )
    }

    @Synchronized
    fun setActivityStatementAccepted(isAccepted: Boolean) {
        val (_, _, isDailyUsageExceed) = lockoutStateFlow.value
        // Setting acceptance also forces pushState to REDIRECT, whatever it was before.
        lockoutStateFlow.tryEmit(
            LockoutState(
                pushState = PushState.REDIRECT,
                isStatementAccepted = isAccepted,
                dailyUsageOver = isDailyUsageExceed,
            ),
        )
    }

    @Synchronized
    fun setDailyUsageExceed(isExceed: Boolean) {
        // Taking only the first two components keeps pushState and acceptance and drops the old
        // usage flag.
        val (pushState, isActivityStatementAccepted) = lockoutStateFlow.value
        lockoutStateFlow.tryEmit(
            LockoutState(
                pushState = pushState,
                isStatementAccepted = isActivityStatementAccepted,
                dailyUsageOver = isExceed,
            ),
        )
    }

    @Synchronized
    fun reset() {
        lockoutStateFlow.tryEmit(getInitialState())
    }

    private fun getInitialState(): LockoutState =
        LockoutState(
            pushState = PushState.UNKNOWN,
            isStatementAccepted = false,
            dailyUsageOver = false,
        )
}

/*
 * Callers branch on Success or Error; Error keeps the cause.
 */
package com.vallelix.usecase

/** Outcome of LeaveGroupUseCaseCo. */
sealed class LeaveGroupResult {
    data object Success : LeaveGroupResult()
    data class Error(val throwable: Throwable) : LeaveGroupResult()
}

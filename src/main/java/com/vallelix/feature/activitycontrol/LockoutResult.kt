/*
 * Sealed set of outcomes for loading an activity-control statement, accepting it and marking it
 * read; the content-loading and acceptance phases each have paired started and finished markers.
 */
package com.vallelix.feature.activitycontrol

import com.vallelix.module.data.model.domain.ActivityControlStatementModel

sealed class LockoutResult {
    data class Error(val error: Throwable) : LockoutResult()

    data object ContentLoadingStarted : LockoutResult()

    data object ContentLoadingFinished : LockoutResult()

    /**
     * Failure tied to loading the statement content, kept as a separate case from the general
     * Error.
     */
    data class ContentError(val error: Throwable) : LockoutResult()

    data class ContentLoaded(val statementModel: ActivityControlStatementModel) : LockoutResult()

    data object StatementAcceptanceLoadingStarted : LockoutResult()

    data object StatementAcceptanceLoadingFinished : LockoutResult()

    data object StatementAccepted : LockoutResult()

    data class StatementRead(val isRead: Boolean) : LockoutResult()
}

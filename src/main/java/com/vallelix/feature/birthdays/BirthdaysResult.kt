/*
 * Outcomes folded into BirthdaysState: a nullable chat-ability answer, or a failure to report.
 */
package com.vallelix.feature.birthdays

sealed class BirthdaysResult {

    data class LoadPrivateMessagesAbility(
        val isChatEnabled: Boolean?
    ) : BirthdaysResult()

    data class Error(
        val throwable: Throwable
    ) : BirthdaysResult()

}

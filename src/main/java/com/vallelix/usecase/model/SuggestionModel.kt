/*
 * Closed set of suggestion variants that share an eid and optional text. Each variant adds at most
 * one extra field (group, jobTitle or date), so a `when` over SuggestionModel can cover every case
 * without an else branch.
 */
package com.vallelix.usecase.model

import java.time.ZonedDateTime

sealed class SuggestionModel {
    /**
     * Non-null in every variant; only text and the extra fields may be null.
     */
    abstract val eid: String
    abstract val text: String?

    data class PollSuggestionModel(
        override val eid: String,
        override val text: String?
    ) : SuggestionModel()

    data class GroupSuggestionModel(
        override val eid: String,
        override val text: String?,
        val group: GenericGroup?
    ) : SuggestionModel()

    data class UserSuggestionModel(
        override val eid: String,
        override val text: String?,
        val jobTitle: String?,
    ) : SuggestionModel()

    data class NewsSuggestionModel(
        override val eid: String,
        override val text: String?,
        val date: ZonedDateTime?,
    ) : SuggestionModel()

    data class EventSuggestionModel(
        override val eid: String,
        override val text: String?,
        val date: ZonedDateTime?,
    ) : SuggestionModel()
}

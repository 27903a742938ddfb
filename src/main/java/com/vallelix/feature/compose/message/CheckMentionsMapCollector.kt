/*
 * Casts each upstream value to a user list and forwards it as SuggestionsLoaded, carrying the
 * mention range fixed at construction.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted user list to a SuggestionsLoaded result
internal class CheckMentionsMapCollector<T>(
    private val downstream: FlowCollector<ComposeResult>,
    private val mentionStart: Int,
    private val mentionEnd: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every upstream value is treated as a list of users.
        val users = value as List<UserModel>
        downstream.emit(
            ComposeResult.SuggestionsLoaded(
                users = users,
                start = mentionStart,
                end = mentionEnd,
            ),
        )
    }
}

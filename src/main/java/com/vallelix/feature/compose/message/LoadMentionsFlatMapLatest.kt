/*
 * Builds the mention list for one keyword from a list of group users. A full group list is passed
 * through unchanged. Otherwise network users fill the rest of the MENTIONS_SIZE slots. The merged
 * list is emitted into the given collector.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.usecase.BaseUsersUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class LoadMentionsFlatMapLatest(
    private val interactor: ComposeMessageInteractor,
    private val networkEid: String,
    private val keyword: String,
    private val sortByRelevance: Boolean
) : suspend (FlowCollector<List<UserModel>>, List<UserModel>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<UserModel>>, groupUsers: List<UserModel>) {
        // Group members fill up to 20 mentions; the rest is topped up with network users.
        val mentions = if (groupUsers.size == ComposeMessageInteractor.MENTIONS_SIZE) {
            flow { emit(groupUsers) }
        } else {
            // For example, if MENTIONS_SIZE were 20, then 5 group users would leave 15 to request
            // from the network.
            val remaining = ComposeMessageInteractor.MENTIONS_SIZE - groupUsers.size

            interactor.getUsersUseCase.execute(
                BaseUsersUseCase.Params.Network(
                    networkEid, keyword, limit = remaining, sortByRelevance = sortByRelevance
                )
            )
                .catch(EmptyMentionsFallback())
                .map { users -> (groupUsers + users).distinctBy { it.eid } }
        }

        // Suspends until the chosen flow completes, forwarding every list it emits.
        collector.emitAll(mentions)
    }
}

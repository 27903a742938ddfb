/*
 * Turns chat-details actions into results: the incoming action flow is split by action type into
 * three branches that run side by side and are merged into one result flow. Adding members and
 * watching the member list call use cases, while opening the add-members screen just echoes the
 * channel id. Failures in either use case are logged and become an error result instead of ending
 * the stream.
 */
package com.vallelix.feature.stream.chat.ui.details

import com.vallelix.feature.stream.chat.usecase.AddChannelMembersUseCase
import com.vallelix.feature.stream.chat.usecase.SubscribeToChannelMembersUseCase
import com.vallelix.feature.stream.chat.utils.error.StreamErrorLogger
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class ChatDetailsInteractor(
    private val subscribeToChannelMembersUseCase: SubscribeToChannelMembersUseCase,
    private val addChannelMembersUseCase: AddChannelMembersUseCase,
    private val streamErrorLogger: StreamErrorLogger
) : CoInteractor<Action, Result> {

    override fun actionProcessor(action: Flow<Action>): Flow<Result> {
        val addMembersProcessor = action.filterIsInstance<ChatDetailsAction.AddMembers>()
            .flatMapLatest { addMembers(it) }
        val subscribeToMembersProcessor = action.filterIsInstance<ChatDetailsAction.SubscribeToMembers>()
            .flatMapLatest { subscribeToMembers(it.channelId) }
        val openAddMembersProcessor = action.filterIsInstance<ChatDetailsAction.OpenAddMembers>()
            .map { ChatDetailsResult.OnAddMembersOpened(it.channelId) }

        return merge(addMembersProcessor, subscribeToMembersProcessor, openAddMembersProcessor)
    }

    private fun subscribeToMembers(channelId: String): Flow<Result> =
        subscribeToChannelMembersUseCase.execute(channelId)
            .map<_, Result> { ChatDetailsResult.MembersListUpdated(it) }
            .catch {
                streamErrorLogger.log(it)
                emit(ChatDetailsResult.Error(it))
            }

    private fun addMembers(action: ChatDetailsAction.AddMembers): Flow<Result> = flow<Result> {
        val channel = addChannelMembersUseCase.execute(action.channelId, action.memberEids)
        emit(ChatDetailsResult.MembersAdded(channel))
    }.catch {
        streamErrorLogger.log(it)
        emit(ChatDetailsResult.Error(it))
    }
}

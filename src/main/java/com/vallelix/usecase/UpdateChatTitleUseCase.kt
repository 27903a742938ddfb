/*
 * Renames a chat optimistically. It waits for the stored chat to be present once, writes the new
 * title locally, and sends it to the server. On any failure it writes back the group title read
 * from that stored chat and rethrows. The work runs on the injected dispatcher.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.ChatService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.request.UpdateChatTitleRequest
import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.storage.repository.ChatRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

class UpdateChatTitleUseCase(
    private val chatApi: ChatService,
    private val chatRepository: ChatRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    fun execute(
        networkEid: String,
        chatEid: String,
        title: String
    ): Flow<Unit> = chatRepository.getChatByEidFlow(chatEid)
        .filterSome()
        .take(1)
        .transformLatest { chat ->
            flow {
                // Writing locally before the network call lets observers of the stored chat see
                // the new title at once; the catch below undoes it.
                chatRepository.updateTitle(chatEid, title)
                executeTitleChange(networkEid, chatEid, title)
                emit(Unit)
            }.catch {
                // Restore the previous title when the update fails
                val oldTitle = (chat.details as ConversationModel.ConversationDetail.Group).title
                chatRepository.updateTitle(chatEid, oldTitle)
                // Rethrowing after the restore passes the original error to the collector, so no
                // Unit is emitted for a failed update.
                throw it
            }.let { emitAll(it) }
        }.flowOn(dispatcher)

    private suspend fun executeTitleChange(networkEid: String, chatEid: String, title: String) {
        val request = UpdateChatTitleRequest(chatEid, title)
        chatApi.updateTitle(networkEid, chatEid, request)
        chatRepository.updateTitle(chatEid, title)
    }
}

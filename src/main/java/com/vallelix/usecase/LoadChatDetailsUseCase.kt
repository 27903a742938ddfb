/*
 * Fetches one conversation from the chat service, converts it to a model together with the active
 * user, and saves it through the chat repository. It emits a single Unit once saving has finished.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.ChatService
import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadChatDetailsUseCase(
    private val api: ChatService,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * The flow is cold, so nothing is fetched until it is collected, and each collection repeats
     * both the network call and the save.
     */
    fun execute(networkEid: String, chatEid: String): Flow<Unit> = flow {
        val chatResponse = api.getConversation(networkEid, chatEid)
        // Waits for the first active-user value that passes filterSome. Until one arrives, the
        // chat is not saved and nothing is emitted.
        val user = userRepository.getActiveUserFlow().filterSome().first()
        chatRepository.saveChat(chatResponse.toModel(user))
        emit(Unit)
    }.flowOn(dispatcher)
}

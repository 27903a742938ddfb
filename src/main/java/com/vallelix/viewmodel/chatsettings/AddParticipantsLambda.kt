/*
 * Handles one add-participants action: it sends the chosen user ids to the chat API, then emits a
 * LoadParticipants action for the same network and chat.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.module.data.model.api.request.AddParticipantsRequest
import com.vallelix.module.data.model.api.response.ApiObjectResponse
import kotlinx.coroutines.flow.FlowCollector

// Adds the selected users to the chat, then requests a reload of the participants
internal class AddParticipantsLambda(
    private val action: ChatSettingsAction.AddParticipants,
    private val interactor: ChatSettingsInteractor
) {
    suspend operator fun invoke(collector: FlowCollector<ChatSettingsAction>) {
        interactor.chatApi.addParticipants(
            action.networkEid,
            action.chatEid,
            AddParticipantsRequest(
                action.usersToAdd.map {
                    // Each id is wrapped with the type "user"; an empty usersToAdd list still
                    // sends the request.
                    ApiObjectResponse(it, "user")
                }
            )
        )
        // This runs only after the API call returns; if the call throws, no LoadParticipants
        // action is emitted.
        collector.emit(
            ChatSettingsAction.LoadParticipants(
                action.networkEid,
                action.chatEid,
                0
            )
        )
    }
}

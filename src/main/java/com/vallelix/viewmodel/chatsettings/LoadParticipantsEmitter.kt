/*
 * Turns a load-participants action into use-case parameters and emits them once to the given
 * collector, copying the network eid, chat eid and offset unchanged.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.usecase.BaseUsersUseCase
import kotlinx.coroutines.flow.FlowCollector

private class LoadParticipantsEmitter(private val action: ChatSettingsAction.LoadParticipants) {
    suspend operator fun invoke(collector: FlowCollector<BaseUsersUseCase.Params.ChatParticipants>) =
        collector.emit(BaseUsersUseCase.Params.ChatParticipants(action.networkEid, action.chatEid, action.offset))

}

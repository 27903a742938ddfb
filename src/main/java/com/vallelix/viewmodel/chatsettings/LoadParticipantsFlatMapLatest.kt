/*
 * Runs the participants use case with the given parameters and forwards its has-more flags into
 * the caller's collector as results.
 */
package com.vallelix.viewmodel.chatsettings

import com.vallelix.usecase.BaseUsersUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

class LoadParticipantsFlatMapLatest(private val interactor: ChatSettingsInteractor) {
    /**
     * Each boolean from the use case becomes a HasMoreChanged result; an upstream error is caught
     * and emitted as one Error result, after which the flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ChatSettingsResult>,
        params: BaseUsersUseCase.Params.ChatParticipants
    ) = collector.emitAll(LoadParticipantsHasMoreFlow(interactor.loadUsersUseCaseRx.execute(params))
        .catch { emit(ChatSettingsResult.Error(it)) }
    )
}

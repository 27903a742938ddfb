/*
 * Builds a cold flow for each PostPoll action that validates the poll, then edits or creates it,
 * then emits PostPollSucceed.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.flow

internal class PostPollFlatMapLatest(
    private val interactor: ComposePollInteractor,
) {
    operator fun invoke(action: ComposeAction.PostPoll) = flow {
        val (poll, isEdit) = action

        // A non-null validation result is emitted in place of success and ends the flow before any
        // use case runs.
        interactor.validatePoll(poll)?.let { invalidResult ->
            emit(invalidResult)
            return@flow
        }

        if (isEdit) {
            interactor.editPollUseCase.execute(interactor.networkEid, poll)
        } else {
            interactor.createPollUseCase.execute(interactor.networkEid, poll)
        }

        emit(ComposeResult.PostPollSucceed(poll))
    }
}

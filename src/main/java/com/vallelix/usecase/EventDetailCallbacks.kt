package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.storage.repository.message.MessageRepository
import io.reactivex.rxjava3.core.CompletableEmitter
import kotlinx.coroutines.channels.ProducerScope

/** Ends a callbackFlow once the reloaded event came from the service, or with the error. */
internal class EventDetailCallback(
    private val scope: ProducerScope<Unit>,
) : GetEventDetailUseCase.Callback {
    override fun onSuccess(event: MessageResponse, origin: MessageRepository.ResultOrigin) {
        if (origin == MessageRepository.ResultOrigin.FROM_SERVICE) {
            scope.trySend(Unit)
            scope.close()
        }
    }

    override fun onError(throwable: Throwable) {
        scope.close(throwable)
    }
}

internal class ExecuteCoEventDetailCallback(
    scope: ProducerScope<Unit>,
) : GetEventDetailUseCase.Callback by EventDetailCallback(scope)

/** Completes the Rx call once the reloaded event came from the service, or fails with the error. */
internal class ExecuteEventDetailCallback(
    private val emitter: CompletableEmitter,
) : GetEventDetailUseCase.Callback {
    override fun onSuccess(event: MessageResponse, origin: MessageRepository.ResultOrigin) {
        if (origin == MessageRepository.ResultOrigin.FROM_SERVICE && !emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    override fun onError(throwable: Throwable) {
        emitter.tryOnError(throwable)
    }
}

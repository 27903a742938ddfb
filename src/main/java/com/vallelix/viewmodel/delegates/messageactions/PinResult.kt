package com.vallelix.viewmodel.delegates.messageactions

import com.vallelix.module.data.model.domain.MessageModel
import java.time.LocalDateTime

/**
 * Outcome of pinning or unpinning a message, for the snackbar text.
 */
sealed class PinResult {
    /** A null chosenDate means the pin has no end date. */
    data class PinOptimisticSuccess(val chosenDate: LocalDateTime?, val messageType: MessageModel.Type) : PinResult()

    data object PinFail : PinResult()

    data object UnpinOptimisticSuccess : PinResult()

    data object UnpinFail : PinResult()
}

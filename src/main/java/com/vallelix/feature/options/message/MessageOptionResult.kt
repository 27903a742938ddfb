/*
 * Models each outcome of handling message options as one case of a sealed hierarchy, so an
 * exhaustive when must cover loading success, errors, a direct action and five kinds of
 * confirmation; every case after Error carries the selected MessageOptionModel.
 */
package com.vallelix.feature.options.message

import com.vallelix.module.data.model.domain.MessageOptionModel
import com.vallelix.module.data.model.domain.UserModel
import java.time.ZonedDateTime

sealed class MessageOptionResult {

    data class LoadingSucceed(val messageOptionModels: List<MessageOptionModel>) : MessageOptionResult()

    data class Error(val throwable: Throwable) : MessageOptionResult()

    data class ApplyAction(val option: MessageOptionModel) : MessageOptionResult()

    data class Confirmation(val option: MessageOptionModel) : MessageOptionResult()

    data class PinConfirmation(val option: MessageOptionModel) : MessageOptionResult()

    data class ConfigurePinConfirmation(val option: MessageOptionModel) : MessageOptionResult()

    data class ReplacePinConfirmation(
        val option: MessageOptionModel,
        val updateToBeReplacedInfo: UpdateToBeReplacedInfo
    ) : MessageOptionResult() {
        /**
         * Both fields are nullable, so the existing pin may have no end time or no known pinner,
         * and consumers must handle either being absent.
         */
        data class UpdateToBeReplacedInfo(
            val pinnedUntil: ZonedDateTime?,
            val pinnerName: UserModel.Name?
        )
    }

    data class RetractConfirmation(val option: MessageOptionModel) : MessageOptionResult()
}

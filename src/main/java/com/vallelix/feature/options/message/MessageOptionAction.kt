/*
 * Sealed set of actions for message options: load a message's options minus given option types,
 * configure a pin, or check one option.
 */
package com.vallelix.feature.options.message

import com.vallelix.module.data.model.domain.OptionType

sealed class MessageOptionAction {
    data class LoadData(
        val messageEid: String,
        val ignoringOptions: Set<OptionType>
    ) : MessageOptionAction()

    data class ConfigurePin(
        val option: MessageOption
    ) : MessageOptionAction()

    internal data class CheckOption(
        val option: MessageOption
    ) : MessageOptionAction()
}
